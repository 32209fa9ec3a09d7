/*
 * Keeps every ScheduleItem record as one Java-serialized list in a file under the app's files
 * directory, for callers that load, change and save the whole list, as MainSurfaceView.saveReading
 * does. A save overwrites the file.
 */
package app.data.local.storage;

import android.content.Context;

import app.model.ScheduleItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved records in one serialized file in the app's files folder.
 */
public class RecordStorage {
    public static final String FILE_NAME = "records";

    @SuppressWarnings("unchecked")
    public static List<ScheduleItem> loadRecords(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            // A missing file means no records yet, so callers get an empty mutable list they can
            // add to instead of null.
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast is unchecked and takes whatever object the file holds; saveRecords writes
            // an ArrayList.
            return (List<ScheduleItem>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // Read and class errors are only printed and treated as no records, so the next save
            // replaces the file.
            return new ArrayList<>();
        }
    }

    public static void saveRecords(Context context, List<ScheduleItem> records) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Copying into an ArrayList fixes the stored type, whatever List the caller passed.
            out.writeObject(new ArrayList<>(records));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
