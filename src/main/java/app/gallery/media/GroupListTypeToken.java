package app.gallery.media;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the mediaGroups column: the group's media. */
public final class GroupListTypeToken extends TypeToken<List<SimilarMedia>> {
}
