// Stands in for a marker interface of the image loader's manager package under its shortened name;
// its implementers call nothing through it.
package com.bumptech.glide.manager

interface f_2
