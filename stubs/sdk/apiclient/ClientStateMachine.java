package apiclient;

import android.content.Context;

import api.Connection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the API client's connection state machine. */
public class ClientStateMachine {
    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public final Map<Object, Connection> clients = new HashMap<>();
    public final Client apiClient = new Client();
    public ConnectionState state;
    public Object settings;
    public Object apiOptions;
    public Context context;
    public Object clientBuilder;
    public Object availability;

    /** The API client, with its granted scopes. */
    public static class Client {
        public Set<Object> scopes;
    }
}
