package com.selvito.helper;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A link movement method that opens a link only when the touch is on its text (the framework one
 * also opens a link that ends a line when the empty space after the line is tapped), and that
 * ignores a link no installed app can open instead of crashing.
 */
public class FixedLinkMovementMethod extends LinkMovementMethod {

    private static FixedLinkMovementMethod sInstance;

    public static FixedLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new FixedLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }

        final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        final int line = layout.getLineForVertical(y);
        final int offset = layout.getOffsetForHorizontal(line, x);
        final ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);

        if (links.length == 0 || x > layout.getLineRight(line) || x < layout.getLineLeft(line)) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            try {
                links[0].onClick(widget);
            } catch (ActivityNotFoundException e) {
                // No app handles this link; the tap is ignored.
            }
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
