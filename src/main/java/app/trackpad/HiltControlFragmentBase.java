/*
 * Hilt support for the control fragment base. It builds one FragmentComponentManager lazily under
 * a lock, wraps the fragment's context and layout inflater in Hilt context wrappers, and routes
 * view model creation through HiltViewModelFactory. Attaching creates the wrapped context once and
 * sets injected on the first attach, so later attaches skip that step. The Activity overload also
 * requires a re-attach to use the activity behind the stored context.
 */
package app.trackpad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;
import app.shared.HiltViewModelFactory;
import component.GeneratedApplication;
import fxc.dev.app.ui.base.BaseFragment;
import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.remotetv.fragment.ControlFragment;
import helper.CloseHelper;
import trackpad.TrackpadComponent;

public abstract class HiltControlFragmentBase<ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel> extends BaseFragment<ViewBindingType, ViewModelType> implements GeneratedApplication {
    public boolean injected = false;
    public ContextWrapper hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasContext;

    @Override
    public final Context getContext() {
        // Returns the wrapper, created on first use, while the framework context exists. Once
        // hasContext is true, the stored wrapper is returned even after that context is gone.
        if (super.getContext() != null || hasContext) {
            initHiltContext();
            return hiltContext;
        } else
            return null;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked check see a fully built manager. The second check
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initHiltContext() {
        // The wrapper is built only once, from the context the fragment has at the first call, and
        // later attaches reuse it.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = CloseHelper.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            TrackpadComponent injector = ((TrackpadComponent) generatedComponent());
            ControlFragment fragment = (ControlFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach hiltContext is null, so the check passes. After that, the activity
        // found from the stored wrapper must be the one being attached.
        HiltViewModelFactory.checkContext(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            TrackpadComponent injector = ((TrackpadComponent) generatedComponent());
            ControlFragment fragment = (ControlFragment) this;
        }
    }
}
