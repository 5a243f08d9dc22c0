package com.talbeto.romedynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void avvioCreaIlDatabaseCondivisoEDistruzioneLoRilascia() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, MainActivity.getInstance());

        Cursor cursor = activity.getDb().getReadableDb().rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name LIKE 'TB_Dati_%'", null);
        cursor.moveToFirst();
        assertEquals(9, cursor.getInt(0));
        cursor.close();

        controller.pause().stop().destroy();
        assertNull(MainActivity.getInstance());
    }
}
