package app.gallery.media;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the Tag mediaList column: the ids of the tagged media. */
public final class TagListTypeToken extends TypeToken<List<Long>> {
}
