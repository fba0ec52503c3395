package loader;

import android.os.Bundle;

import androidx.loader.content.Loader;

/**
 * Callbacks of a loader: creates it, and hears when it has finished or is reset.
 */
public interface LoaderListener {
   /**
    * Returns the loader to use for this id, built from args.
    */
   Loader onCreateLoader(int id, Bundle args);

   void onLoadFinished(Loader loader, Object data);

   void onLoaderReset(Loader loader);
}
