package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import ly.img.android.Feature;
import ly.img.android.pesdk.backend.model.constant.ERROR;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;

/**
 * Base for an editor tool panel. It inflates its view asynchronously, animates it in and out, and
 * brackets its edits with history at two levels: toolHistoryLevel - 1 holds the initial and end
 * state, and toolHistoryLevel holds local undo and redo steps. With the default level 1, that is
 * levels 0 and 1.
 */
public abstract class AbstractToolPanel {
    protected static final int ANIMATION_DURATION = 300;

    protected ViewGroup parentView;
    protected ToolView toolView;
    protected float uiDensity;
    private boolean isActivated = false;
    private boolean isInited = false;
    private final StateHandler stateHandler;
    /**
     * These initializers run before any subclass constructor body, so overrides of getHistoryLevel
     * and getHistorySettings must not read subclass fields.
     */
    protected int toolHistoryLevel = getHistoryLevel();
    protected Class<? extends Settings>[] historySettings = getHistorySettings();
    private Animator currentAnimator;
    private EditorShowState showState;

    @Keep
    public AbstractToolPanel(StateHandler stateHandler) {
        Feature feature = feature();
        if (!stateHandler.hasFeature(feature)) {
            ERROR.throwIfNotAvailableFeature(feature);
            // Reached only if the check above returns. Throwing null raises a
            // NullPointerException, so construction never completes without the feature.
            throw null;
        }

        this.stateHandler = stateHandler;
        showState = stateHandler.getStateModel(EditorShowState.class);
    }

    /**
     * Gets the feature which is necessary to get this options panel instantiated.
     * If the feature is not available, the constructor fails.
     *
     * @return the feature needed to instantiate this tab
     * @see StateHandler#hasFeature(Feature)
     */
    public Feature feature() {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object o) {
        // Any two panels of the same class are equal, and hashCode follows the class, so a
        // hash-based collection holds at most one panel per class.
        if (o == null || getClass() != o.getClass())
            return false;

        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }


    /**
     * Gets the backing {@link ly.img.android.pesdk.ui.activity.ImgLyActivity}.
     *
     * @return the backing {@link ly.img.android.pesdk.ui.activity.ImgLyActivity}
     */
    public ImgLyActivity getActivity() {
        // Valid only while attached; toolView is null before attach and after detach.
        return (ImgLyActivity) toolView.getContext();
    }

    /**
     * Gets the layout resource to use in order to render the {@link #toolView}
     *
     * @return the layout resource to use for rendering the {@link #toolView}
     */
    protected abstract int getLayoutResource();

    /**
     * Do not override this method.
     * <p/>
     * Adds the {@link #toolView} to the given parent view, creating it if needed.
     *
     * @param parentView that will later be the parent of the {@link #toolView}
     * @return the {@link #toolView}
     */
    public final View attach(final ViewGroup parentView) {
        // Runs before the view exists, so this panel's history level is set up before
        // saveInitialState runs after inflation.
        setupHistory();
        uiDensity = parentView.getResources().getDisplayMetrics().density;
        isActivated = true;
        this.parentView = parentView;

        View view = this.toolView;
        // The view is built once and reused if the panel is attached again before the view was
        // cleared.
        if (view == null) {
            Context parentContext = parentView.getContext();
            ToolView toolView = new ToolView(this, parentContext, getLayoutResource());
            this.toolView = toolView;

            // Full width, wrapped height, pinned to the bottom of the parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            toolView.setLayoutParams(layoutParams);
            view = toolView;
        }

        // Android rejects adding a view that still has a parent, so the view is first removed from
        // any previous one. Leaving the window clears the panel's fields, so they are set again.
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        this.toolView = (ToolView) view;
        this.parentView = parentView;

        parentView.addView(view);
        // Stays hidden until inflation finishes and callAttached starts the show animation. A
        // reused view was inflated before, so callAttached is called here.
        view.setVisibility(View.INVISIBLE);
        if (((ViewGroup) view).getChildCount() > 0)
            callAttached(view.getContext(), view);

        return view;
    }

    /**
     * Sets the amount of pixels that the stages will be overlapped.
     *
     * @param bottomCut amount of pixels that the stages will be overlapped
     */
    public void updateStageOverlapping(int bottomCut) {
        if (showState != null)
            showState.setStageBottomCut(bottomCut);
    }

    /**
     * Detaches this option. The changes are reverted if requested, otherwise the end state is saved.
     *
     * @param revert true to revert the changes, false to keep them
     * @see #revertChanges()
     */
    public final void detach(boolean revert) {
        // Has no effect when the panel is not attached, so repeated calls do nothing.
        if (isAttached()) {
            //noinspection ConstantConditions
            if (stateHandler != null)
                stateHandler.unregisterSettingsEventListener(this);

            isActivated = false;
            if (parentView != null) {
                // Removal waits for the exit animation; the delay in milliseconds is the duration
                // returned by onBeforeDetach.
                toolView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the panel was attached again during the exit animation, isActivated
                        // is true and the view and the panel's fields stay in place.
                        if (parentView != null && !isActivated) {
                            parentView.removeView(toolView);

                            parentView = null;
                            toolView = null;
                        }
                    }
                }, onBeforeDetach(toolView, revert));
            }

            onDetach();
        }
    }

    /**
     * Commits or reverts history first, then replaces the running animation with the exit one.
     * Returns the delay before removal: the exit animator's duration, or, if the panel never
     * finished initializing, the duration of the animator already set, or 0 when there is none.
     */
    protected int onBeforeDetach(View toolView, boolean revert) {
        Animator animator = currentAnimator;

        if (!revert)
            saveEndState();
        else revertChanges();

        updateStageOverlapping(-1);

        if (currentAnimator != null)
            currentAnimator.cancel();

        if (isInited) {
            try {
                animator = createExitAnimator(toolView);
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentAnimator = animator;
        isInited = false;
        return animator != null ? (int) animator.getDuration() : 0;
    }


    /**
     * Creates the default animator which is used to animate the disappearing of the
     * current Options panel.
     *
     * @param toolView that should be animated
     * @return the new Animator
     */
    protected abstract Animator createExitAnimator(View toolView);

    /**
     * Gets if the backing implementation for this tab have been
     * loaded and rendered to the activity or not.
     *
     * @return true if the backing implementation is loaded
     */
    public boolean isAttached() {
        return toolView != null && isActivated;
    }

    /**
     * Gets if the backing implementation for this tab has been initialized.
     *
     * @return true if the backing implementation is initialized
     */
    public boolean isInited() {
        return toolView != null && isInited;
    }


    /**
     * This will be called if the options is attached to an Activity and is now ready to be used
     * and saves the initial states of this option.
     */
    protected final void callAttached(final Context context, final View toolView) {
        // Runs on a later UI loop pass. The view is set to GONE first, so it stays hidden while
        // onAttached, the initial snapshot and refresh run.
        toolView.post(() -> {
            // Hide before the show animation
            toolView.setVisibility(View.GONE);

            onAttached(context, toolView);
            saveInitialState();
            isInited = true;

            refresh();

            // Posted again so the show animation starts after refresh. The settings listener is
            // registered only here, so no settings events reach the panel before its initial state
            // is saved.
            toolView.post(() -> {
                Animator animator;
                if (currentAnimator != null)
                    currentAnimator.cancel();

                animator = createShowAnimator(toolView);

                toolView.setVisibility(View.VISIBLE);
                animator.start();
                currentAnimator = animator;

                if (stateHandler != null)
                    stateHandler.registerSettingsEventListener(AbstractToolPanel.this);
            });
        });
    }

    /**
     * Will be called if the option is attached to the {@link ly.img.android.pesdk.ui.activity.ImgLyActivity}
     * and can be used to initialize the data model.
     */
    protected void onAttached(Context context, View toolView) {
    }

    /**
     * This will be called when this option is detached.
     */
    public void onDetach() {
    }

    /**
     * This will be called if the {@link #toolView} of this option is detached from the window.
     */
    protected abstract void onDetached();

    /**
     * Gets the history level used by this tool option.
     *
     * @return the history level
     */
    protected int getHistoryLevel() {
        return 1;
    }

    /**
     * Returns a list of {@link Settings}
     *
     * @return a list of {@link Settings}
     */
    protected Class[] getHistorySettings() {
        return new Class[0];
    }

    protected abstract Animator createShowAnimator(View toolView);

    protected final void setupHistory() {
        getHistoryState().removeAll(toolHistoryLevel);
    }

    /**
     * Saves the initial state of the current tool option.
     * <b>Make sure that {@link #getHistorySettings()} and {@link #getHistoryLevel()} are set before you call this method</b>
     */
    protected void saveInitialState() {
        if (historySettings == null)
            throw new RuntimeException("You need to call setupHistory before you can call saveInitialState");
        // The initial state goes one level below the local steps, for example level 0 for the
        // default level 1.
        getHistoryState().updateMissingStates(toolHistoryLevel - 1, historySettings);
    }

    /**
     * Saves the state which should be the result of the tool options execution
     *
     * @see #getHistorySettings()
     * @see #getHistoryLevel()
     */
    protected void saveEndState() {
        getHistoryState().save(toolHistoryLevel - 1, historySettings);
    }

    protected void revertToInitialState() {
        getHistoryState().revertToInitial(toolHistoryLevel);
    }

    /**
     * Save the local state of the current tool option.
     *
     * @see #getHistorySettings()
     * @see #getHistoryLevel()
     */
    public void saveLocalState() {
        getHistoryState().save(toolHistoryLevel, historySettings);
    }

    /**
     * Redo changes to the local state of the current tool option.
     *
     * @see #getHistorySettings()
     * @see #getHistoryLevel()
     */
    public void redoLocalState() {
        getHistoryState().redo(toolHistoryLevel);
    }

    /**
     * Undo changes in the local state of the current tool option.
     *
     * @see #getHistorySettings()
     * @see #getHistoryLevel()
     */
    public void undoLocalState() {
        HistoryState historyState = getHistoryState();
        // update runs before undo, so the undo starts from the panel's current settings.
        historyState.update(toolHistoryLevel, historySettings);
        historyState.undo(toolHistoryLevel);
    }

    /**
     * Gets the history state of the editor.
     *
     * @return the history state
     */
    protected HistoryState getHistoryState() {
        return stateHandler.getStateModel(HistoryState.class);
    }

    /**
     * Refreshes the panel. Called after the option is attached; can be overridden in a subclass.
     */
    public void refresh() {
    }

    /**
     * Gets if the backing implementation of this tab is ready to be interacted with.
     *
     * @return true if the backing implementation is ready to be interacted with
     */
    public boolean isReady() {
        return isAttached() && isInited();
    }

    /**
     * Gets if the option should have checkmark button on the right or not.
     *
     * @return returns true if this option should have a checkMark
     */
    public boolean isAcceptable() {
        return true;
    }

    /**
     * Gets if the option should have cross button on the left or not.
     *
     * @return returns true if this option should have a cross
     */
    public boolean isCancelable() {
        return true;
    }

    /**
     * Gets the complete panel interface view. If no view is currently attached
     * null is returned by this method.
     *
     * @return the complete panel interface view
     */
    public View getPanelView() {
        return toolView;
    }

    /**
     * Gets the state handler used by this option.
     *
     * @return the state handler used by this option
     */
    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public AssetConfig getConfig() {
        return stateHandler.getStateModel(AssetConfig.class);
    }

    /**
     * Cancelling this option.
     */
    public void revertChanges() {
        revertToInitialState();
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }

    @SuppressLint("ViewConstructor")
    public static class ToolView extends RelativeLayout implements AsyncLayoutInflater.OnInflateFinishedListener {
        private final AbstractToolPanel abstractToolPanel;

        public ToolView(AbstractToolPanel abstractToolPanel, Context context, int layoutResource) {
            super(context);

            this.abstractToolPanel = abstractToolPanel;

            AsyncLayoutInflater inflater = new AsyncLayoutInflater(ImgLyActivity.getStyledContext(getContext()));
            inflater.inflate(layoutResource, this, this);

        }

        public AbstractToolPanel getPanel() {
            return abstractToolPanel;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            abstractToolPanel.onDetached();

            // Clearing these makes isAttached and isInited return false once the view has left the
            // window.
            abstractToolPanel.toolView = null;
            abstractToolPanel.parentView = null;
        }

        @Override
        public void onInflateFinished(View view, int layoutResId, ViewGroup parent) {
            // The inflater was given this view as parent, so the layout is added here before the
            // panel is told it is attached.
            parent.addView(view);
            abstractToolPanel.callAttached(getContext(), this);
        }
    }

}
