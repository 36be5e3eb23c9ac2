/*
 * Checks photo search end to end. The search screen starts the camera for a result, and the test
 * writes a PNG of printed words to the path the camera was told to use and returns result 107. The
 * app's OCR then turns the picture into the keyword that opens the question pager with source type
 * 20. The static photo helper also makes picture files for the upload test. The second test shows
 * the pager closing itself when the keyword matches no question.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.valtabex.qq.normalschooleducation.AppTestBase;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.utils.FileUtil;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics make the Bitmap and Canvas calls draw real pixels, which the OCR step needs in
 * order to read any text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSearchQuestionActivityTest extends AppTestBase {

    /** Home picture button → camera (answers 107 with a photo of printed words) → OCR → the questions holding those words. */
    @Test
    public void pictureSearchFindsTheQuestionsOfTheWordsInThePhoto() throws Exception {
        loginAs("13800001002");
        // With isSearch true, opening the search screen starts the camera at once.
        FirstSearchActivity search = launch(FirstSearchActivity.class, new Intent().putExtra("isSearch", true).putExtra("currentPos", 0));
        assertEquals(CameraActivity.class.getName(), started(search).getComponent().getClassName());
        ShadowActivity.IntentForResult camera = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(106, camera.requestCode);
        String path = camera.intent.getStringExtra("outputFilePath");
        assertEquals(FileUtil.getSaveFile(RuntimeEnvironment.getApplication()).getAbsolutePath(), path);
        photo(path, "Students learn English");
        // Result code 107, not RESULT_OK, is the code after which the search screen goes on to the
        // pager. The camera's own intent is handed back with no data.
        shadowOf(search).receiveResult(camera.intent, 107, null);
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent intent = started(search);
        assertEquals(PictureSearchQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(20, intent.getIntExtra("sourceType", 0));
        assertEquals("Students learn English", intent.getStringExtra("keyWord"));

        PictureSearchQuestionActivity pager = launch(PictureSearchQuestionActivity.class, intent);
        // 1/2 means two questions hold the recognised words, and the first page's text is then
        // checked.
        waitFor(() -> text(pager, R.id.tv_question_num).equals("1/2"));
        assertTrue(((TextView) currentPage(pager, R.id.vp_answer_recite).findViewById(R.id.tv_recite_mutli_desc)).getText().toString()
                .startsWith("1. Which word is the subject of the sentence"));
    }

    /** A recognised text that matches no question closes the pager instead of crashing it. */
    @Test
    public void textMatchingNothingClosesThePager() throws Exception {
        loginAs("13800001003");
        PictureSearchQuestionActivity pager = launch(PictureSearchQuestionActivity.class,
                new Intent().putExtra("sourceType", 20).putExtra("keyWord", "purple elephant"));
        waitFor(pager::isFinishing);
    }

    /** Prints the words black on white into a PNG at this path, as the camera would save a photo of them. */
    static void photo(String path, String words) throws IOException {
        // A 900 by 140 canvas leaves room for one line at text size 56, drawn from x 30 with its
        // baseline at y 90. Black on white with antialiasing gives the OCR clear glyphs.
        Bitmap bitmap = Bitmap.createBitmap(900, 140, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        canvas.drawText(words, 30, 90, paint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(PictureSearchQuestionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
