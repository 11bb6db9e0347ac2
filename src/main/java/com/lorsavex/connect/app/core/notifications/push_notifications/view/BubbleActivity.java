/*
 * Shows the activity_bubble layout and wires its send and voice-call image buttons to one click
 * handler. The handler only pops a short toast naming the action.
 */
package com.lorsavex.connect.app.core.notifications.push_notifications.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsavex.connect.app.R;

public class BubbleActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        final String text;
        int id = v.getId();
        if (id == R.id.send) {
            text = "Sending message";
        } else if (id == R.id.voice_call) {
            text = "Calling contact";
        } else {
            // Any other view id returns before the toast, so the final text is never read
            // unassigned.
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bubble);
        // findViewById returns null if the layout lacks this id, and setOnClickListener would then
        // throw NullPointerException.
        ImageButton btn = (ImageButton) findViewById(R.id.voice_call);
        btn.setOnClickListener(this);
        btn = (ImageButton) findViewById(R.id.send);
        btn.setOnClickListener(this);
    }
}
