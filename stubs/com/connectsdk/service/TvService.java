// Part of the Connect SDK stand-in: the one device service it knows, the plain HTTP protocol of the
// stand-in TV (stubs/tv/CastTv): connect / pair for a session token, then play / show a media URL,
// send keys, mute. Results reach the listeners on the main thread, as the SDK hands them.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class TvService extends DeviceService
        implements MediaPlayer, KeyControl, VolumeControl, PowerControl, TVControl {

    /** Status and body of one answer from the TV; status -1 when the TV could not be reached. */
    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    // Requests to a TV go out one at a time, off the main thread.
    public static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "connectsdk-io");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String baseUrl;
    private final String serviceName;
    private volatile String token;
    private final List<MuteListener> muteListeners = new CopyOnWriteArrayList<>();

    public TvService(String baseUrl, String serviceName) {
        this.baseUrl = baseUrl;
        this.serviceName = serviceName;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    public static void runOnUi(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Asks for a session (pin == null) or pairs with the PIN; keeps the token the TV hands back. Blocking. */
    public Answer open(String pin) {
        Answer answer = request(pin == null ? "connect" : "pair", pin == null ? "" : pin);
        if (answer.status == 200) token = answer.body;
        return answer;
    }

    // Dropped after the requests already queued, as a socket delivers what was sent before its close.
    public void close() {
        IO.execute(() -> token = null);
    }

    public Answer request(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (token != null) connection.setRequestProperty("X-Token", token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            return new Answer(status, text);
        } catch (IOException e) {
            return new Answer(-1, String.valueOf(e.getMessage()));
        }
    }

    // Sends one request off the main thread; the answer is handed on on the main thread.
    private void send(String path, String body, Consumer<Answer> onAnswer) {
        IO.execute(() -> {
            Answer answer = request(path, body);
            runOnUi(() -> onAnswer.accept(answer));
        });
    }

    // A null listener (the remote's usual call) is simply not told.
    private static <T> void tell(ResponseListener<T> listener, Answer answer, T result) {
        if (listener == null) return;
        if (answer.status == 200) {
            listener.onSuccess(result);
        } else {
            listener.onError(new ServiceCommandError(answer.status, answer.body, null));
        }
    }

    private <T> void send(String path, String body, ResponseListener<T> listener, T result) {
        send(path, body, answer -> tell(listener, answer, result));
    }

    private void key(String name, ResponseListener<Object> listener) {
        send("key", name, listener, null);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        send("show", mediaInfo.getUrl(), listener, new MediaLaunchObject());
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        send("play", mediaInfo.getUrl(), listener, new MediaLaunchObject());
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        key("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        key("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        key("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        key("RIGHT", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        key("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        key("HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        key(keyCode.name(), listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        key("VOLUME_UP", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        key("VOLUME_DOWN", listener);
    }

    // Subscribers hear the new state once the TV has taken it.
    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        send("mute", String.valueOf(isMute), answer -> {
            tell(listener, answer, null);
            if (answer.status == 200) {
                for (MuteListener muteListener : muteListeners) muteListener.onSuccess(isMute);
            }
        });
    }

    // The current state is read at once; later changes follow through setMute.
    @Override
    public ServiceSubscription<MuteListener> subscribeMute(MuteListener listener) {
        if (!muteListeners.contains(listener)) muteListeners.add(listener);
        send("mute", null, answer -> tell(listener, answer, Boolean.parseBoolean(answer.body)));
        return () -> muteListeners.remove(listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        key("POWER_OFF", listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        key("CHANNEL_UP", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        key("CHANNEL_DOWN", listener);
    }
}
