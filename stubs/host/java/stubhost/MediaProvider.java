// Stand-in for Android's media provider (authority "media"), which Robolectric lacks: the host's part.
// It answers the MediaStore.Audio.Media calls that F_DownloadedActivity makes, internal and external
// URIs alike, from the .mp3 files on external storage at the moment of each call: one row a file,
// with _id (from its path, the same on every call), _data and title.
package stubhost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaProvider extends ContentProvider {
    static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE};

    /** The rows whose column named before "=" in the selection holds the first argument. */
    static List<Map<String, Object>> rows(String selection, String[] selectionArgs) {
        // Unlike Android's provider, which takes any SQL WHERE clause, only the column named
        // before "=" is compared here, as text, with the first argument.
        String column = selection.split("=")[0].trim();
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            return files.map(Path::toString).filter(path -> path.endsWith(".mp3"))
                    .map(path -> Map.<String, Object>of(COLUMNS[0], (path.hashCode() & 0xffffffffL) + 1, COLUMNS[1], path,
                            COLUMNS[2], new File(path).getName().replaceFirst("\\.mp3$", "")))
                    .filter(row -> String.valueOf(row.get(column)).equals(selectionArgs[0]))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is ignored: rows come in the order the file walk meets them, not sorted as
        // Android's provider would return them.
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows(selection, selectionArgs)) {
            cursor.addRow(Stream.of(columns).map(row::get).toArray());
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return (int) rows(selection, selectionArgs).stream().filter(row -> new File((String) row.get(COLUMNS[1])).delete()).count();
    }

    /**
     * getType, insert and update give fixed values here, where Android's provider returns the MIME
     * type, the new row's URI and the number of rows changed.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
