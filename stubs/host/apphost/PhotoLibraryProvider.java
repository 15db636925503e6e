// Stand-in for the device's photo library (the MediaStore "media" provider): serves the image files of the folder
// named by the system property idphoto.photo.library to the app's MediaStore.Images queries, newest first, one
// album (bucket) per sub-folder, and opens them by their content:// uri.
package apphost;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the system media provider, a row's _ID here is its 1-based position in the newest-first
 * list built at each call, so ids shift whenever files are added, removed or modified.
 */
public class PhotoLibraryProvider extends ContentProvider {
    static final String[] COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION};

    /** Registers the provider for the "media" authority of this Robolectric run. */
    public static void register() {
        Robolectric.setupContentProvider(PhotoLibraryProvider.class, MediaStore.AUTHORITY);
    }

    static List<File> photos() {
        List<File> photos = new ArrayList<>();
        String folder = System.getProperty("idphoto.photo.library");
        if (folder != null) {
            collect(new File(folder), photos);
        }
        photos.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return photos;
    }

    static void collect(File dir, List<File> photos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file, photos);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        // Apart from the single-photo cases below, selection, selectionArgs and sortOrder are
        // ignored and every photo comes back newest first, where the system provider filters and
        // sorts as asked.
        List<File> photos = photos();
        // one photo: by its uri, or (thumbnail look-ups, as Glide makes them) by "image_id = ?"
        long only = uri.getPathSegments().size() > 3 ? ContentUris.parseId(uri)
                : selection != null && selection.contains("image_id") ? Long.parseLong(selectionArgs[0]) : -1;
        for (int i = 0; i < photos.size(); i++) {
            File file = photos.get(i);
            long id = i + 1;
            if (only != -1 && only != id) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], file, id);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static Object value(String column, File file, long id) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Images.Media.BUCKET_ID:
                return file.getParentFile().getAbsolutePath().hashCode();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.DATE_ADDED:
            case MediaStore.Images.Media.DATE_MODIFIED:
                return file.lastModified() / 1000;
            case MediaStore.Images.Media.DATE_TAKEN:
                return file.lastModified();
            case MediaStore.Images.Media.MIME_TYPE:
                return name.endsWith(".png") ? "image/png" : "image/jpeg";
            case MediaStore.Images.Media.SIZE:
                return file.length();
            default:
                // WIDTH, HEIGHT and ORIENTATION, like any unknown column, give 0 in this stub,
                // where the system provider reports the image's real values.
                return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> photos = photos();
        // The mode argument is ignored and the file always opens read-only.
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= photos.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(photos.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
