package com.valtabex.qq.normalschooleducation.utils;

import android.util.Log;

import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The app's socket client: MainActivity opens it and closes it. Nothing in the app reads from or
 * writes to it, so it only connects, on its own thread, to ConstantInfo.SOCKET_HOST:SOCKET_PORT
 * and closes; when nothing listens there it only logs that.
 */
public class MyClientSocket {
    private static Socket mSocket;

    public static void initSocketClient() {
        // The old socket is closed first, so at most one is kept.
        downServer();
        final Socket socket = new Socket();
        mSocket = socket;
        // connect blocks, so it runs off the main thread, and gives up after 5000 ms.
        new Thread(() -> {
            try {
                socket.connect(new InetSocketAddress(ConstantInfo.SOCKET_HOST, ConstantInfo.SOCKET_PORT), 5000);
            } catch (IOException e) {
                Log.i("socket", "connect: " + e.getMessage());
            }
        }).start();
    }

    public static void downServer() {
        if (mSocket != null) {
            try {
                // Closing a socket that is still connecting makes that connect fail with an
                // IOException, which is only logged.
                mSocket.close();
            } catch (IOException e) {
                Log.i("socket", "close: " + e.getMessage());
            }
            mSocket = null;
        }
    }
}
