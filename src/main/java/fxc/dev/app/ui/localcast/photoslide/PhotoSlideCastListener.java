package fxc.dev.app.ui.localcast.photoslide;

import cast.CastMediaListener;
import app.ui.media.MediaViewModel;

import androidx.lifecycle.l_2;

public final class PhotoSlideCastListener implements CastMediaListener {

    public final MediaViewModel viewModel;

    public PhotoSlideCastListener(MediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError() {
        // Both outcomes post a result flag to viewModel.events, FALSE here and TRUE on success,
        // then launch the same finish coroutine.
        viewModel.events.q(Boolean.FALSE);
        kotlinx.coroutines.a_2.f(l_2.h(viewModel), null, null, new PhotoSlideVM$onCastFinish$1(viewModel, null), 3);
    }

    @Override
    public final void onSuccess() {
        viewModel.events.q(Boolean.TRUE);
        kotlinx.coroutines.a_2.f(l_2.h(viewModel), null, null, new PhotoSlideVM$onCastFinish$1(viewModel, null), 3);
    }

}
