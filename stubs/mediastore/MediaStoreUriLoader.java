// Stands in for Glide's media store Uri loader factory under the name the app's Glide registry
// uses; it hands on to Glide's own QMediaStoreUriLoader factory for the data class asked for
// (InputStream or ParcelFileDescriptor).
package mediastore;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;

public final class MediaStoreUriLoader<DataT> implements ModelLoaderFactory<Uri, DataT> {

    private final ModelLoaderFactory factory;

    public MediaStoreUriLoader(Context context, Class<DataT> dataClass) {
        this.factory = dataClass == ParcelFileDescriptor.class
                ? new QMediaStoreUriLoader.FileDescriptorFactory(context)
                : new QMediaStoreUriLoader.InputStreamFactory(context);
    }

    @Override
    public ModelLoader<Uri, DataT> build(MultiModelLoaderFactory multiFactory) {
        return factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }
}
