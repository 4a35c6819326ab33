/*
 * Subclass of e_2 whose L override makes two registry calls. The first calls i with SvgDocument,
 * PictureDrawable and ComponentFactory(1). The second calls d under "legacy_append" with
 * InputStream, SvgDocument and MultiTypeDecoder(1).
 */
package com.simplemobiletools.gallery.pro.svg

import app.image.decode.MultiTypeDecoder

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.b
import com.bumptech.glide.e_2
import com.bumptech.glide.j_2

import app.render.ComponentFactory

import java.io.InputStream

import svg.SvgDocument

class SvgModule : e_2() {
    override fun L(context: Context, glide: b, registry: j_2) {
        registry.i(SvgDocument::class.java, PictureDrawable::class.java, ComponentFactory(1))
        registry.d("legacy_append", InputStream::class.java, SvgDocument::class.java, MultiTypeDecoder(1))
    }
}
