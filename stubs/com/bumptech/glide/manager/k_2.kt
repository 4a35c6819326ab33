// Stands in for the image loader's request manager fragment type under its shortened name; callers
// only name the type.
package com.bumptech.glide.manager

interface k_2
