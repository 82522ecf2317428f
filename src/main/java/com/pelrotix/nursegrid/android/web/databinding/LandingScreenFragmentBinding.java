/*
 * Holds typed references to the views of the landing sign-in screen. These are the email field and
 * its container, the next and back controls, and five sign-in options, each built from a button
 * image, an icon, a label and a separator. The rest are the title, message, terms and support
 * texts, a list view, and a SlidingUpPanelLayout. It also keeps a slot for a
 * LandingFragmentViewModel that the concrete subclass sets. Callers build it through inflate,
 * which inflates R.layout.landing_screen_fragment, or attach it to an already inflated view
 * through bind. Each shorter overload supplies the default binding component and hands off to a
 * longer one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class LandingScreenFragmentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView backButton;
	/**
	 * There are five sign-in button images, each matched by its name suffix to an imageView,
	 * textView and separator field below. When an option is added or removed, all four fields of
	 * its group must change together.
	 */
	@NonNull
	public final ImageView buttonAppleSignin;
	@NonNull
	public final ImageView buttonEmployerSignin;
	@NonNull
	public final ImageView buttonFacebookSignin;
	@NonNull
	public final ImageView buttonGoogleSignin;
	@NonNull
	public final ImageView buttonHstreamSignin;
	@NonNull
	public final Button buttonNext;
	@NonNull
	public final TextView contactSupportText;
	/**
	 * An AutoCompleteTextView can show a dropdown of suggestions from an adapter while the user
	 * types; this binding attaches no adapter.
	 */
	@NonNull
	public final AutoCompleteTextView emailEditText;
	/**
	 * This is the FrameLayout around the email input, distinct from emailEditText, which is the
	 * input itself.
	 */
	@NonNull
	public final FrameLayout emailEdittextView;
	@NonNull
	public final TextView emailTitleView;
	@NonNull
	public final ImageView imageViewApple;
	@NonNull
	public final ImageView imageViewEmployer;
	@NonNull
	public final ImageView imageViewFacebook;
	@NonNull
	public final ImageView imageViewGoogle;
	@NonNull
	public final ImageView imageViewHstream;
	/**
	 * This is one ConstraintLayout inside the layout, passed in like the other views; it is not
	 * necessarily the root.
	 */
	@NonNull
	public final ConstraintLayout landingScreenRl;
	@NonNull
	public final TextView loginMessageText;
	@NonNull
	public final TextView loginTitleText;
	@NonNull
	public final TextView orTextview;
	@NonNull
	public final View separatorApple;
	@NonNull
	public final View separatorEmployer;
	@NonNull
	public final View separatorFacebook;
	@NonNull
	public final View separatorGoogle;
	@NonNull
	public final View separatorHstream;
	@NonNull
	public final View separatorOr;
	/**
	 * Typed as SlidingUpPanelLayout, so callers can use that library's panel methods without
	 * casting.
	 */
	@NonNull
	public final SlidingUpPanelLayout slidingLayout;
	/**
	 * A ListView shows rows only from an adapter that the caller sets; this binding sets none.
	 */
	@NonNull
	public final ListView ssoNetworksListview;
	@NonNull
	public final TextView termsAndConditionText;
	@NonNull
	public final TextView textViewApple;
	@NonNull
	public final TextView textViewEmployer;
	@NonNull
	public final TextView textViewFacebook;
	@NonNull
	public final TextView textViewGoogle;
	@NonNull
	public final TextView textViewHstream;
	@NonNull
	public final TextView titleAppName;
	@Nullable
	@Bindable
	protected LandingFragmentViewModel mViewModel;

	/**
	 * The parameters follow the fields in alphabetical order by name. Many same-typed neighbours,
	 * such as the five button ImageViews, would still compile if swapped but would bind the wrong
	 * views, so the subclass must pass them in exactly this order.
	 */
	protected LandingScreenFragmentBinding(@NonNull Object _bindingComponent,
			@NonNull View _root, int _localFieldCount, @NonNull ImageView backButton,
			@NonNull ImageView buttonAppleSignin, @NonNull ImageView buttonEmployerSignin,
			@NonNull ImageView buttonFacebookSignin, @NonNull ImageView buttonGoogleSignin,
			@NonNull ImageView buttonHstreamSignin, @NonNull Button buttonNext,
			@NonNull TextView contactSupportText, @NonNull AutoCompleteTextView emailEditText,
			@NonNull FrameLayout emailEdittextView, @NonNull TextView emailTitleView,
			@NonNull ImageView imageViewApple, @NonNull ImageView imageViewEmployer,
			@NonNull ImageView imageViewFacebook, @NonNull ImageView imageViewGoogle,
			@NonNull ImageView imageViewHstream, @NonNull ConstraintLayout landingScreenRl,
			@NonNull TextView loginMessageText, @NonNull TextView loginTitleText,
			@NonNull TextView orTextview, @NonNull View separatorApple,
			@NonNull View separatorEmployer, @NonNull View separatorFacebook,
			@NonNull View separatorGoogle, @NonNull View separatorHstream,
			@NonNull View separatorOr, @NonNull SlidingUpPanelLayout slidingLayout,
			@NonNull ListView ssoNetworksListview, @NonNull TextView termsAndConditionText,
			@NonNull TextView textViewApple, @NonNull TextView textViewEmployer,
			@NonNull TextView textViewFacebook, @NonNull TextView textViewGoogle,
			@NonNull TextView textViewHstream, @NonNull TextView titleAppName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.buttonAppleSignin = buttonAppleSignin;
		this.buttonEmployerSignin = buttonEmployerSignin;
		this.buttonFacebookSignin = buttonFacebookSignin;
		this.buttonGoogleSignin = buttonGoogleSignin;
		this.buttonHstreamSignin = buttonHstreamSignin;
		this.buttonNext = buttonNext;
		this.contactSupportText = contactSupportText;
		this.emailEditText = emailEditText;
		this.emailEdittextView = emailEdittextView;
		this.emailTitleView = emailTitleView;
		this.imageViewApple = imageViewApple;
		this.imageViewEmployer = imageViewEmployer;
		this.imageViewFacebook = imageViewFacebook;
		this.imageViewGoogle = imageViewGoogle;
		this.imageViewHstream = imageViewHstream;
		this.landingScreenRl = landingScreenRl;
		this.loginMessageText = loginMessageText;
		this.loginTitleText = loginTitleText;
		this.orTextview = orTextview;
		this.separatorApple = separatorApple;
		this.separatorEmployer = separatorEmployer;
		this.separatorFacebook = separatorFacebook;
		this.separatorGoogle = separatorGoogle;
		this.separatorHstream = separatorHstream;
		this.separatorOr = separatorOr;
		this.slidingLayout = slidingLayout;
		this.ssoNetworksListview = ssoNetworksListview;
		this.termsAndConditionText = termsAndConditionText;
		this.textViewApple = textViewApple;
		this.textViewEmployer = textViewEmployer;
		this.textViewFacebook = textViewFacebook;
		this.textViewGoogle = textViewGoogle;
		this.textViewHstream = textViewHstream;
		this.titleAppName = titleAppName;
	}

	/**
	 * The subclass decides whether storing a new model also marks bindings dirty and schedules a
	 * rebind.
	 */
	public abstract void setViewModel(@Nullable LandingFragmentViewModel viewModel);

	@Nullable
	public LandingFragmentViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static LandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only lends layout parameters; with true, the inflated tree
		// is added to root as well.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id picks both the file that is inflated and the binding class the framework
		// builds; component selects the binding component that instance uses.
		return ViewDataBinding.<LandingScreenFragmentBinding>inflateInternal(inflater, R.layout.landing_screen_fragment, root, attachToRoot, component);
	}

	@NonNull
	public static LandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LandingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflated with no parent and not attached, so the root's layout attributes have no
		// container to resolve against.
		return ViewDataBinding.<LandingScreenFragmentBinding>inflateInternal(inflater, R.layout.landing_screen_fragment, null, false, component);
	}

	public static LandingScreenFragmentBinding bind(@NonNull View view) {
		// Binds to a view that is already inflated instead of inflating a new one, using the
		// default binding component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LandingScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast succeeds only for a view inflated from landing_screen_fragment, because the
		// base bind resolves the binding class by that layout id.
		return (LandingScreenFragmentBinding)bind(component, view, R.layout.landing_screen_fragment);
	}
}
