/*
 * Builds the reading screen by listing the files in the asset folder Constains.FOLDER_ASSET and
 * appending one ImageView per file to the pages layout of activity_preview, in the order the list
 * returns them.
 */
package com.solneren.trending.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solneren.trending.R;
import com.solneren.trending.utils.Constains;

import java.io.IOException;
import java.io.InputStream;

/**
 * The book reader: every page image in the assets folder Constains.FOLDER_ASSET, one under
 * another in a scrolling list.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        LinearLayout pages = findViewById(R.id.pages);
        try {
            for (String page : getAssets().list(Constains.FOLDER_ASSET)) {
                try (InputStream in = getAssets().open(Constains.FOLDER_ASSET + "/" + page)) {
                    ImageView image = new ImageView(this);
                    // Lets the view resize to match the image's aspect ratio instead of keeping a
                    // fixed box.
                    image.setAdjustViewBounds(true);
                    // The stream is decoded fully here, before try-with-resources closes it; a
                    // file that cannot be decoded gives a null drawable and an empty view.
                    image.setImageDrawable(Drawable.createFromStream(in, page));
                    pages.addView(image);
                }
            }
        } catch (IOException e) {
            // Reached on the first file that cannot be listed or opened, so pages added before it
            // stay, the rest are skipped and the screen still opens.
            Log.e("PreviewActivity", "Cannot read the book", e);
        }
    }
}
