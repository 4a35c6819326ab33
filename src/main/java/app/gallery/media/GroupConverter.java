package app.gallery.media;

import com.google.gson.Gson;

import java.util.List;

/**
 * Turns the JSON text columns back into lists: the media rgbValue column and the mediaGroups
 * column of IndividualGroup and ExactSimilarGroup. A NULL column gives null. The DAOs keep an
 * instance although the methods are static.
 */
public final class GroupConverter {

    public static List toList(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, new MediaListTypeToken().getType());
    }

    public static List<SimilarMedia> fromString(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, new GroupListTypeToken().getType());
    }

    public static List<SimilarMedia> toMediaGroups(String value) {
        return fromString(value);
    }
}
