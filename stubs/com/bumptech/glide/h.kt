// Stands in for the image loader's request priority under its shortened name: Glide's Priority.
package com.bumptech.glide

typealias h = Priority
