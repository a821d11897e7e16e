/*
 * Shows a titled grid of the apps that can handle a fixed list of share intents, and passes the
 * tapped item's intent to ShareActivityResult. newInstance stores the intents and title in the
 * arguments Bundle, and onCreate reads them back. onViewCreated fills the grid through
 * ShareAdapter using PackageResolverHelper. On API 15 and up, PrettyAnimator drives a
 * drag-to-close container and the animated close for back, up and onMakeClose. On older versions,
 * closing goes straight to UpListener or to the given Runnable.
 */
package com.selvito.presenter.post.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.list.GridView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.helper.model.PackageResolverHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ShareFragment extends BaseFragment {

	/**
	 * Set by ShareFragment$$ViewInjector.inject and set back to null by its reset.
	 */
	@InjectView(R.id.share_drag_view)
	View mDragView;

	@InjectView(R.id.share_grid_container)
	InterceptableFrameLayout mGridContainer;

	@InjectView(R.id.share_grid_view)
	GridView mGridView;

	@InjectView(R.id.share_title)
	TextView mShareTitle;

	/**
	 * Filled by ShareFragment$$InjectAdapter.injectMembers.
	 */
	@Inject
	ShareAdapter mAdapter;

	@Inject
	PrettyAnimator mPrettyAnimator;

	@Inject
	UpListener mUpListener;

	@Inject
	PackageResolverHelper mPackageResolverHelper;

	@Inject
	ShareActivityResult mShareActivityResult;

	private String mTitle;
	private ImmutableList<Intent> mTargetIntents;

	/**
	 * Keys of the arguments Bundle, written by newInstance and read by onCreate.
	 */
	private static final String ARG_TARGET_INTENTS = "target_intent";
	private static final String ARG_TITLE = "title";

	/**
	 * Copies the intents into an ArrayList because Bundle stores parcelable lists only as
	 * ArrayList. A null argument fails here with NullPointerException rather than later in
	 * onCreate.
	 */
	public static ShareFragment newInstance(@Nonnull ImmutableList<Intent> target, @Nonnull String title) {
		final Bundle args = new Bundle();
		args.putParcelableArrayList(ARG_TARGET_INTENTS, new ArrayList<Intent>(checkNotNull(target)));
		args.putString(ARG_TITLE, checkNotNull(title));

		final ShareFragment shareFragment = new ShareFragment();
		shareFragment.setArguments(args);
		return shareFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fragment created without newInstance has no arguments and fails this check.
		final Bundle arguments = checkNotNull(getArguments());

		mTitle = checkNotNull(arguments.getString(ARG_TITLE));

		ArrayList<Intent> parcelableArrayList = arguments.getParcelableArrayList(ARG_TARGET_INTENTS);
		// ImmutableList.copyOf also throws NullPointerException if any stored intent is null.
		mTargetIntents = ImmutableList.copyOf(checkNotNull(parcelableArrayList));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceStat) {
		return inflater.inflate(R.layout.fragment_share, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mShareTitle.setText(mTitle);

		mGridView.setAdapter(mAdapter);

		// The grid gets its adapter before the data is swapped in. The app list is recomputed each
		// time the view is created, including after recreation.
		mAdapter.swapData(mPackageResolverHelper.getDisplayResolveInfos(mTargetIntents));

		// Every PrettyAnimator call in this class sits behind this same version check, so the
		// animator is used only on API 15 and up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mPrettyAnimator.onViewCreated(savedInstanceState, mGridContainer, mDragView, Optional.absent(), new PrettyAnimator.OnPrettyAnimatorListener() {
				@Override
				public boolean childAtTheTop() {
					// Throws IllegalStateException, with the fragment in the message, if the
					// callback arrives after the grid field was cleared.
					checkState(mGridView != null, "Wrong activity state: " + ShareFragment.this);
					// The grid counts as at the top only when position 0 is visible and its top
					// edge is not above the top padding. An empty grid also counts. Example: with
					// paddingTop 8, a first child at top 8 gives true and one at top 3 gives
					// false.
					if (mGridView.getFirstVisiblePosition() != 0)
						return false;
					if (mGridView.getCount() == 0)
						return true;
					final int paddingTop = mGridView.getPaddingTop();
					// Child 0 is the first visible item, which the check above proves is position
					// 0.
					final View child = mGridView.getChildAt(0);
					return child.getTop() >= paddingTop;
				}

				@Override
				public void closeView(final View animation) {
					// A close started by the animator ends at the same UpListener that the up
					// button calls on older versions.
					mUpListener.onUp(animation);
				}
			});
		}

		mGridView.setOnItemClickListener(new com.qualarel.list.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(com.qualarel.list.AdapterView<?> adapterView, View view, int position, long id) {
				// Gives ShareActivityResult the tapped cell view and the item's sub-intent. The
				// fragment itself starts nothing.
				final PackageResolverHelper.DisplayResolveInfo item = mAdapter.getItem(position);
				mShareActivityResult.onIntentChosen(view, item.getSubIntent());
			}
		});

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets PrettyAnimator add its state to the same Bundle that onViewCreated later receives.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mPrettyAnimator.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onDestroyView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// Runs before super.onDestroyView.
			mPrettyAnimator.onDestroyView();
		}
		super.onDestroyView();
	}

	/**
	 * On older versions the runnable runs at once; on newer ones it goes to doClose instead.
	 */
	public void onMakeClose(Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mPrettyAnimator.doClose(runnable);
		} else {
			runnable.run();
		}
	}

	/**
	 * @return true if the animated close was started
	 */
	public boolean onBackPressed() {
		// Returning false on older versions leaves the back press for the caller to handle.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mPrettyAnimator.doClose();
			return true;
		}
		return false;
	}

	@OnClick(R.id.toolbar_up)
	public void onUpClick(View view) {
		// With the animator, up starts the animated close; without it, UpListener is called
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mPrettyAnimator.doClose();
		} else {
			mUpListener.onUp(view);
		}
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Appends to the list BaseFragment returns, so that list must be mutable.
		final List<Object> objects = super.getModules();
		objects.add(new ShareFragmentModule());
		return objects;
	}

	/**
	 * Each cell shows one DisplayResolveInfo. Item ids are simply positions, so an id can refer to
	 * a different item after swapData.
	 */
	static class ShareAdapter extends BaseArrayAdapter<PackageResolverHelper.DisplayResolveInfo> {
		@Inject
		Provider<ViewHolder> mViewHolderProvider;

		@Inject
		ShareAdapter() {
		}

		@Override
		protected long getItemId(int position, @Nonnull PackageResolverHelper.DisplayResolveInfo item) {
			return position;
		}

		@Override
		protected View getView(int position, @Nonnull PackageResolverHelper.DisplayResolveInfo item, View convertView, @Nonnull ViewGroup parent) {

			ViewHolder viewHolder;
			// A new cell gets a new holder from the Provider, stored as its tag. A recycled cell
			// reads its holder back from the tag. That cast works because every cell this adapter
			// creates is tagged this way.
			if (convertView == null) {
				viewHolder = mViewHolderProvider.get();
				convertView = viewHolder.newView(parent);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.bind(item);

			return convertView;
		}

		static class ViewHolder {
			@InjectView(R.id.share_item_text)
			TextView mTextView;
			@InjectView(R.id.share_item_icon)
			ImageView mImageView;

			@Inject
			LayoutInflater mInflater;

			@Inject
			ViewHolder() {
			}

			/**
			 * Inflates with attachToRoot false so the grid adds the cell itself, then binds the
			 * label and icon views. bind must not run before this, or its fields are null.
			 */
			public View newView(ViewGroup parent) {
				final View view = mInflater.inflate(R.layout.share_item, parent, false);
				ButterKnife.inject(this, view);
				return view;
			}


			public void bind(PackageResolverHelper.DisplayResolveInfo item) {
				this.mTextView.setText(item.getLabel());
				this.mImageView.setImageDrawable(item.getIcon());
			}
		}
	}


}
