/*
 * Runs the connection's read side. The first frame must be the SETTINGS preface; after that,
 * frames are read until the reader reports no more. Whatever the outcome, the finally block closes
 * the connection with codes chosen by how the loop ended, and then closes the reader.
 */
package app.net.http2;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.Util;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

public final class ReaderLoop implements Function0 {
    public final Http2Connection connection;
    public final Http2Reader reader;

    public ReaderLoop(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.connection = http2Connection;
        this.reader = http2Reader;
    }

    @Override
    public final Object invoke() {
        // Starting at INTERNAL_ERROR means that an unchecked exception escaping the loop still
        // closes everything with that code.
        ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
        IOException failure = null;
        Http2Connection http2Connection = this.connection;
        Http2Reader http2Reader = this.reader;
        try {
            if (!http2Reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            // Keep reading frames until the reader reports the end.
            while (http2Reader.nextFrame(false, this)) {
            }
            // Clean end: the connection closes with NO_ERROR and its streams with CANCEL.
            connectionCode = ErrorCode.NO_ERROR;
            streamCode = ErrorCode.CANCEL;
        } catch (IOException e) {
            failure = e;
            // Read failure: both levels close with PROTOCOL_ERROR, and the exception is passed to
            // close.
            connectionCode = ErrorCode.PROTOCOL_ERROR;
            streamCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            http2Connection.close(connectionCode, streamCode, failure);
            Util.closeQuietly(http2Reader);
        }
        return Unit.INSTANCE;
    }
}
