// Part of the Connect SDK stand-in: a Fire TV's device service, for the Fire TVs WhisperLink finds. It holds
// no session, so the device is ready at once; its media player hands the media URL to the TV's WhisperPlay
// player (SimplePlayer's setMediaSource) over the WhisperLink engine's connection to that service. Results
// reach the listener on the main thread, as the SDK hands them.
package com.connectsdk.service;

import app.thrift.client.RemotePlayerClient;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.fling.media.SimplePlayer;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import connection.ServiceConnection;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;

public class FireTVService extends DeviceService implements MediaPlayer {
    private final Device tv;
    private final Description player = new Description();

    public FireTVService(Device tv, String playerId) {
        this.tv = tv;
        player.b = playerId;
    }

    @Override
    public String getServiceName() {
        return "FireTV";
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        TvService.IO.execute(() -> {
            ServiceConnection connection = new ServiceConnection(tv, player, RemotePlayerClient::new);
            try {
                // 5 s to connect and to answer, as TvService gives a request: a silent TV holds up the queue no longer.
                setMediaSource((RemotePlayerClient) connection.connectAt(5000), mediaInfo.getUrl());
                TvService.runOnUi(() -> listener.onSuccess(new MediaLaunchObject()));
            } catch (Exception e) {
                TvService.runOnUi(() -> listener.onError(new ServiceCommandError(-1, e.getMessage(), null)));
            } finally {
                connection.close();
            }
        });
    }

    private static void setMediaSource(RemotePlayerClient client, String url) throws TException {
        client.tail.writeMessageBegin(new TMessage("setMediaSource", TMessageType.CALL, ++client.size));
        SimplePlayer.setMediaSource_args args = new SimplePlayer.setMediaSource_args();
        args.b = url;
        args.b(client.tail);
        client.tail.writeMessageEnd();
        client.tail.getTransport().flush();
        TMessage reply = client.head.readMessageBegin();
        if (reply.type == TMessageType.EXCEPTION) {
            TApplicationException e = TApplicationException.readFrom(client.head);
            client.head.readMessageEnd();
            throw e;
        }
        SimplePlayer.setMediaSource_result result = new SimplePlayer.setMediaSource_result();
        result.a(client.head);
        client.head.readMessageEnd();
        if (result.b != null) throw result.b;
    }
}
