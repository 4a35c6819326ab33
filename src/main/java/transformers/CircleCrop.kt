// Stands in for the image loader's circle-crop transformation (renamed), one of the app's merged
// e_2 kinds; kept beside the app's sources because it extends e_2.
package transformers

import com.bumptech.glide.e_2

class CircleCrop : e_2()
