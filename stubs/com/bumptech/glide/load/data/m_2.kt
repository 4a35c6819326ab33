// Stands in for the image loader's stream rewinder factory under its shortened name: Glide's
// InputStreamRewinder.Factory.
package com.bumptech.glide.load.data

typealias m_2 = InputStreamRewinder.Factory
