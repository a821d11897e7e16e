/*
 * Shows one follow activity in the activity list. bind casts the item to a follow type, loads the
 * actor's image into the icon and shows the actor's display name. The two click handlers pass the
 * bound item, or its actor, to the shared listener. Injection in the constructor fills the view
 * fields and wires the clicks, so it must finish before bind. The nested provider picks this
 * holder for follow items and inflates its layout.
 */
package com.selvito.presenter.home.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.model.ActivityFollowType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class FollowViewHolder extends ActivityAdapter.ActivityViewHolder {

    @Inject
    public FollowViewHolder(@Nonnull View itemView,
            @Nonnull RequestManagerProvider requestManagerProvider,
            @Nonnull OnActivityClickListener listener) {

        super(itemView);
        // A null provider or listener fails at construction, not at the first bind or click.
        mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
        mListener = Preconditions.checkNotNull(listener);
        // Runs after both fields are set, so any click the injected listeners forward already has
        // mListener to call.
        ButterKnife.inject(this, itemView);
    }


    @Nonnull private final RequestManagerProvider mRequestManagerProvider;

    @Nonnull private final OnActivityClickListener mListener;

    /**
     * Null until the first bind; both click handlers check it, so a click before binding throws
     * IllegalStateException.
     */
    @CheckForNull private ActivityFollowType mItem;

    @InjectView(R.id.staggered_user_icon)
    ImageView mUserIcon;
    @InjectView(R.id.staggered_user_title)
    TextView mTextView;


    @Override
    public void bind(@Nonnull ActivityType item,
                     @Nullable CurrentUserType user,
                     boolean animate,
                     @Nonnegative int columnWidth) {

        // Any other ActivityType throws ClassCastException here; the provider's matches accepts
        // only follow items.
        mItem = (ActivityFollowType) Preconditions.checkNotNull(item);

        loadImage(mItem.actor.getImageUrl());
        // The display name doubles as the icon's accessibility description.
        mUserIcon.setContentDescription(mItem.actor.displayName);

        mTextView.setText(mItem.actor.displayName);
    }

    @Override
    public void recycle() {
        // Hands a null load to the icon's request manager when the holder is reused.
        mRequestManagerProvider.get().load((String)null).into(mUserIcon);
    }

    @OnClick({ R.id.staggered_user_content, R.id.staggered_user_icon })
    public void onAvatarClick(@Nonnull View view) {
        Preconditions.checkState(mItem != null);
        // Icon and content taps both report the actor, not the whole follow item.
        mListener.onActorClick(view, mItem.actor);
    }

    @OnClick(R.id.staggered_item_top_follow)
    public void onFollowClick(@Nonnull View view) {
        Preconditions.checkState(mItem != null);
        // The follow button reports the whole bound item.
        mListener.onFollowClick(view, mItem);
    }



    /**
     * A failed load of a real URL shows img_placeholder through error. For example, with imageUrl
     * null the null load is still issued, and the placeholder is also set at once.
     */
    public void loadImage(@Nullable String imageUrl) {

        mRequestManagerProvider.get().load(imageUrl)
                .error(R.drawable.img_placeholder)
                .into(mUserIcon);
        // Without a URL, show the placeholder directly.
        if (imageUrl == null) {
            mUserIcon.setImageResource(R.drawable.img_placeholder);
        }
    }


    public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

        @Nonnull private final RequestManagerProvider mRequestManagerProvider;

        public ViewHolderProvider(@Nonnull RequestManagerProvider requestManagerProvider) {
            mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
        }

        @Override
        public boolean matches(@Nonnull ActivityType item) {
            // Selection is by runtime type alone, so subclasses of ActivityFollowType also match.
            return item instanceof ActivityFollowType;
        }

        @Override
        @Nonnull
        public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup,
                                                                     @Nonnull OnActivityClickListener listener) {

            // attachToRoot is false: the parent only supplies layout params, and the view is
            // attached later by the list.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.staggered_item_activity_follow, viewGroup, false);
            view = Preconditions.checkNotNull(view);

            return new FollowViewHolder(view, mRequestManagerProvider, listener);
        }
    }
}
