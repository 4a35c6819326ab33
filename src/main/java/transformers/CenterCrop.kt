// Stands in for the image loader's centre-crop transformation (renamed), one of the app's merged
// e_2 kinds; kept beside the app's sources because it extends e_2.
package transformers

import com.bumptech.glide.e_2

class CenterCrop(val kind: Int) : e_2()
