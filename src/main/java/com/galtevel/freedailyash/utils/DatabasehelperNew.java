/*
 * Copies a bundled SQLite file out of the assets and reads quiz rows from it. The helper itself
 * never creates tables, so createDataBase has to put the file in place before anything opens the
 * database.
 */
package com.galtevel.freedailyash.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The quiz questions, in the SQLite database bundled as assets/quiz.db. createDataBase copies it
 * to the app's database folder on first run.
 */
public class DatabasehelperNew extends SQLiteOpenHelper {
    private static final String DB_NAME = "quiz.db";
    private final Context context;

    public DatabasehelperNew(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Installs the bundled database unless it is there already.
     */
    public void createDataBase() throws IOException {
        // Call this before the first getReadableDatabase: that call creates an empty file at this
        // same path, and after that the exists check sees it and nothing is copied.
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // On a first install the databases folder may not exist yet, and FileOutputStream cannot
        // create it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the asset;
            // try-with-resources closes both streams even when a write fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Every question, in the order of its id.
     */
    public ArrayList<QuizQuestionlist> getQuizQuestionlists() {
        ArrayList<QuizQuestionlist> questions = new ArrayList<>();
        // The cursor is closed by the try block. Columns are read by index, 0 to 5, in the same
        // order as the QuizQuestionlist constructor's parameters.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT question, ans_a, ans_b, ans_c, ans_d, right_ans FROM quiz ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                questions.add(new QuizQuestionlist(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return questions;
    }

    /**
     * Runs only when the helper opens a missing file, and then leaves it without tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the bundled file.
    }

    /**
     * The version passed to super is 1, so this runs only if that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
