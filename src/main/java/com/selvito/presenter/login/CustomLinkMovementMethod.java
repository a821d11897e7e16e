package com.selvito.presenter.login;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * A LinkMovementMethod that asks a listener first when a link is clicked. Only links the listener
 * does not handle are opened the usual way.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        /**
         * @return true when the click was handled and the link must not be opened
         */
        boolean onLinkClick(@Nonnull String url);
    }

    @Nonnull
    private final OnLinkClickListener mListener;

    private CustomLinkMovementMethod(@Nonnull OnLinkClickListener listener) {
        mListener = Preconditions.checkNotNull(listener);
    }

    @Nonnull
    public static CustomLinkMovementMethod getInstance(@Nonnull OnLinkClickListener listener) {
        return new CustomLinkMovementMethod(listener);
    }

    /**
     * Called by TextView.setText for text shown with this movement method. Every URLSpan is
     * replaced by one that asks the listener, so touch, keyboard and accessibility clicks all go
     * through it.
     */
    @Override
    public void initialize(TextView widget, Spannable text) {
        super.initialize(widget, text);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            if (span instanceof ListenerUrlSpan) {
                continue;
            }
            final int start = text.getSpanStart(span);
            final int end = text.getSpanEnd(span);
            final int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ListenerUrlSpan(span.getURL()), start, end, flags);
        }
    }

    private class ListenerUrlSpan extends URLSpan {

        ListenerUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (!mListener.onLinkClick(getURL())) {
                super.onClick(widget);
            }
        }
    }
}
