/*
 * Runs an image query on a new thread and posts a MediaSelection of all images and their folders
 * to the loader's handler.
 */
package async;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.LinkedHashMap;

import app.resource.StringIds;
import app.selectpicture.model.MediaSelection;

import com.app.selectPicture.model.FileModel;
import com.app.selectPicture.model.ImageModel;

/**
 * Written from its callers (BaseAsyncLoader, AllImagesActivity): the job the picker posts to the
 * loader's resultHandler. It reads the device images from MediaStore on a background thread,
 * newest first (GIFs only when the SelectionLoader's cacheEnabled flag, the caller's supportGif,
 * is set), groups them into folders behind a first "All photos" folder (bucketId 0), and posts
 * the MediaSelection back with what == 1.
 */
public final class LoaderHelper implements Runnable {
    public final BaseAsyncLoader<?> loader;

    public LoaderHelper(BaseAsyncLoader<?> loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Each run starts a new thread, so the MediaStore query never blocks the handler's thread,
        // and two runs make two independent queries.
        new Thread(this::load).start();
    }

    private void load() {
        MediaSelection selection = new MediaSelection();
        // Only a SelectionLoader can turn GIFs on, and any other loader type always excludes them.
        boolean withGif = loader instanceof SelectionLoader && ((SelectionLoader) loader).cacheEnabled;
        // The column order sets the indexes 0 to 6 read below, so reordering it here shifts every
        // field.
        String[] projection = {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.TITLE, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Without GIFs, only rows whose MIME type is not image/gif are kept. With GIFs, no filter
        // is applied.
        String where = withGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = withGif ? null : new String[]{"image/gif"};
        FileModel all = new FileModel();
        all.bucketName = loader.context.getString(StringIds.select_picture_string_All_photos);
        // The all-photos folder is added first, so it sits at index 0 even when nothing is found.
        selection.getFiles().add(all);
        // Insertion order is kept, so with the newest-first sort the folders appear in order of
        // their newest image.
        LinkedHashMap<Long, FileModel> folders = new LinkedHashMap<>();
        try (Cursor cursor = loader.context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, args,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor skips the loop, and the selection is still posted holding only the
            // all-photos folder.
            while (cursor != null && cursor.moveToNext()) {
                ImageModel image = new ImageModel();
                image.id = cursor.getLong(0);
                image.dateModified = cursor.getLong(1);
                image.imageType = cursor.getString(2);
                image.size = cursor.getLong(3);
                image.title = cursor.getString(4);
                image.bucketId = cursor.getLong(5);
                image.bucketName = cursor.getString(6);
                image.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id);
                selection.getImages().add(image);
                FileModel folder = folders.get(image.bucketId);
                if (folder == null) {
                    folder = new FileModel();
                    // Each folder takes its fields from the first, and therefore newest, image of
                    // its bucket.
                    folder.copyFrom(image);
                    folders.put(image.bucketId, folder);
                }
                folder.size++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, two images in bucket A and one in B give 3 here, while A's counter is
        // raised twice and B's once.
        all.size = selection.getImages().size();
        if (!selection.getImages().isEmpty()) {
            // The all-photos cover is the newest image, and when none is found its uri is left
            // unset.
            all.uri = selection.getImages().get(0).uri;
        }
        selection.getFiles().addAll(folders.values());
        Handler handler = loader.resultHandler;
        if (handler != null) {
            // The result goes out with what set to 1 and the selection as obj, and it is dropped
            // when there is no handler.
            handler.obtainMessage(1, selection).sendToTarget();
        }
    }
}
