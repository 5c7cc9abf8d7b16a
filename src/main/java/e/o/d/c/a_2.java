/*
 * Keeps a JSON map from source URL to local file path in SPUtils under one key. download copies
 * the response into a .part file, renames it to a name derived from the URL, and only then adds
 * the map entry. The lookups read the map back and also check that the file still exists on disk.
 * clear wipes the directory and the map together.
 */
package e.o.d.c;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leibown.base.utils.SPUtils;
import com.leibown.base.utils.Utils;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The app's episode cache: a clarity's URL is downloaded into the app's files, and SPUtils keeps
 * which file holds which URL.
 */
public class a_2 {
    private static final String KEY_DOWNLOADS = "download_episodes";
    /**
     * Created with the class; every caller shares this instance through j().
     */
    private static final a_2 instance = new a_2();

    public static a_2 j() {
        return instance;
    }

    /**
     * Whether one of the episode's clarities is cached.
     */
    public boolean n(EpisodesEntity episode) {
        return getPath(episode) != null;
    }

    /**
     * The cached file of the episode, or null when none of its clarities is cached.
     */
    public String getPath(EpisodesEntity episode) {
        Map<String, String> files = getFiles();
        // Clarities are tried in order and the first URL with a recorded path whose file still
        // exists wins; an entry whose file is gone is skipped, not removed from the map.
        for (MovieSourceEntity clarity : episode.getClarities()) {
            String path = files.get(clarity.getUrl());
            if (path != null && new File(path).isFile()) {
                return path;
            }
        }
        return null;
    }

    /**
     * Downloads url into the cache on an io thread and records it; the file arrives on the main
     * thread.
     */
    public Observable<File> download(final String url) {
        // fromCallable defers the work until subscription, and any exception thrown inside reaches
        // the subscriber's onError.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File dir = getDir();
                dir.mkdirs();
                // The name is the URL's hashCode in hex, so the same URL always maps to the same
                // file; e.g. a hash of -1 gives ffffffff.mp4.
                File file = new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
                File part = new File(dir, file.getName() + ".part");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // Any status outside 200–299 aborts; integer division maps e.g. 206 to 2 and
                    // 304 to 3.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("下载失败：" + connection.getResponseCode());
                    }
                    // try-with-resources closes both streams before the rename below, even when
                    // the copy fails.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into an IOException here.
                if (!part.renameTo(file)) {
                    throw new IOException("下载失败");
                }
                record(url, file.getAbsolutePath());
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes every cached file and the record.
     */
    public synchronized void clear() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        SPUtils.getInstance().remove(KEY_DOWNLOADS);
    }

    private File getDir() {
        return new File(Utils.getContext().getFilesDir(), "download");
    }

    /**
     * Read-modify-write of the whole map; synchronized so that two downloads finishing together do
     * not drop each other's entry.
     */
    private synchronized void record(String url, String path) {
        Map<String, String> files = getFiles();
        files.put(url, path);
        SPUtils.getInstance().put(KEY_DOWNLOADS, new Gson().toJson(files));
    }

    /**
     * Parses the stored JSON on each call, so every caller gets its own map to change; "{}" is
     * used when nothing is stored.
     */
    private synchronized Map<String, String> getFiles() {
        Map<String, String> files = new Gson().fromJson(SPUtils.getInstance().getString(KEY_DOWNLOADS, "{}"),
                new TypeToken<Map<String, String>>() {
                }.getType());
        // Gson returns null when the stored text holds no JSON value, so a new empty map is
        // returned instead.
        return files != null ? files : new HashMap<String, String>();
    }
}
