/*
 * Reports cast outcomes to a MediaViewModel: each callback emits true or false to its events, then
 * runs onCastFinish.
 */
package fxc.dev.app.ui.localcast.photoslide;

import cast.CastMediaListener;
import app.ui.media.MediaViewModel;

public final class PhotoSlideCastListener implements CastMediaListener {

    public final MediaViewModel viewModel;

    public PhotoSlideCastListener(MediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError() {
        viewModel.getEvents().tryEmit(Boolean.FALSE);
        // Runs after the emit, so the result flag is posted first.
        OnCastFinishKt.onCastFinish(viewModel);
    }

    @Override
    public final void onSuccess() {
        viewModel.getEvents().tryEmit(Boolean.TRUE);
        OnCastFinishKt.onCastFinish(viewModel);
    }

}
