package app.gallery.media;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import colors.RgbColor;

/** Gson type of the media rgbValue column: the colour samples of the picture. */
public final class MediaListTypeToken extends TypeToken<List<RgbColor>> {
}
