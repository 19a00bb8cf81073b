/*
 * Applies certificate pinning to OkHttp through one process-wide instance built from a Config.
 * Construction initializes the SSL library and creates a socket factory, trust manager and
 * CertificatePinner. It then sets them on every builder in the static name map and rebuilds every
 * client in the static hashCode map. Clients wrapped before that point are stored unchanged and
 * swapped for pinned copies during construction; clients wrapped afterwards are rebuilt at once.
 * Config.start runs init on an executor, so pinning is in place only after that task has run.
 */
package app.driver;

import android.content.Context;

import com.ellenia.wp.httpssafelib.KeyStoreType;
import com.ellenia.wp.sslpinning.SSL;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class SslPinningManager {
    private final SSLSocketFactory sslSocketFactory;
    private final CertificatePinner certificatePinner;
    private final X509TrustManager trustManager;

    private static volatile boolean initialized;
    private static volatile SslPinningManager instance;
    /**
     * Keyed by the original client's hashCode. The value is replaced by the pinned rebuild while
     * the key stays the same, which is how wrapped holders find the new client.
     */
    private static final ConcurrentHashMap<Integer, OkHttpClient> clientsById = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, OkHttpClient.Builder> buildersByName = new ConcurrentHashMap<>();

    public interface LogCallback {
        void log(String message);
    }

    /**
     * The Config must carry a context, since getApplicationContext is called on it without a
     * check. Builders are merged into the static map before updateClients, so every one of them,
     * including any default, receives the pinning.
     */
    private SslPinningManager(Config builder) {
        SslLogger.log("sslpinning init start");
        Context context = Config.getContext(builder).getApplicationContext();

        SslLogger.setDebug(Config.isDebug(builder));
        SslLogger.setMessageListener(builder.getKeyProvider(builder));

        SslLogger.log("start load sslpinning so");
        // The Config's log callback is forwarded only when set; otherwise null is passed to the
        // library.
        SSL.initialize(Config.getLogCallback(builder) != null ?
                msg -> builder.logCallback.log(msg) : null);
        SslLogger.log("end load sslpinning so");
        SslSocketHelper sslSocketHelper = new SslSocketHelper();
        CertificatePinnerFactory certificatePinnerFactory = new CertificatePinnerFactory();

        if (Config.getClientBuilders(builder) != null) {
            // Names already in the static map are overwritten by the Config's builders.
            buildersByName.putAll(Config.getClientBuilders(builder));
        }
        if (buildersByName.isEmpty()) {
            SslLogger.log("mBuilderMap is empty and add new OkHttpClient to mBuilderMap");
            // With no builders at all, one plain builder is added under a fixed name, so the map
            // handed to listeners is not empty after construction.
            buildersByName.put("default_ok_client_name", new OkHttpClient.Builder());
        }
        sslSocketFactory = sslSocketHelper.createSslSocketFactory(context,
                Config.getKeyStoreType(builder), Config.getTrustStoreData(builder),
                Config.getPinnedCertData(builder));
        certificatePinner = certificatePinnerFactory.createCertificatePinner(builder.getPins(builder));
        trustManager = SslSocketHelper.createTrustManager();

        updateClients(builder, sslSocketHelper,
                sslSocketFactory, certificatePinner, trustManager);
        SslLogger.log("sslpinning init success:" + System.currentTimeMillis());
    }

    // Applies the pinning setup to every registered builder and client
    private void updateClients(Config builder, SslSocketHelper sslSocketHelper,
                               SSLSocketFactory sslSocketFactory,
                               CertificatePinner certificatePinner,
                               X509TrustManager trustManager) {
        // If any piece is missing, nothing is applied, but construction still finishes and the
        // instance is stored and marked initialized.
        if (builder == null || sslSocketHelper == null || sslSocketFactory == null || certificatePinner == null || trustManager == null) {
            SslLogger.log("builder == null || sslHelper == null || sslSocketFactory == null|| certificatePinner == null || trustManager == null");
            return;
        }

        for (OkHttpClient.Builder client : buildersByName.values()) {
            // Builders are changed in place, so anyone holding the same builder objects, including
            // a listener, sees the pinning on clients built from them later.
            client.sslSocketFactory(sslSocketFactory, trustManager);
            client.certificatePinner(certificatePinner);
        }
        for (OkHttpClient client : clientsById.values()) {
            reconfigure(client);
        }
    }

    public void reconfigure(OkHttpClient client) {
        rebuildClient(client);
    }

    /**
     * newBuilder copies the client's settings, then the pinned socket factory, trust manager and
     * pinner replace its TLS setup. The result is stored under the original client's hashCode, so
     * lookups by that client return the pinned copy.
     */
    public void rebuildClient(OkHttpClient client){
        synchronized (this){
            clientsById.put(client.hashCode(), client.newBuilder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .certificatePinner(certificatePinner)
                    .build());
        }
    }

    /**
     * Hands over the live static map, not a copy, so changes a listener makes affect later
     * updates.
     */
    private static void notifyListener(Config builder) {
        if (builder != null && builder.listener != null) {
            builder.listener.onBuildersChanged(buildersByName);
        }
    }

    /**
     * Before init the map holds the client itself. The holder's getClient reads the map on each
     * call, so after init it returns the pinned rebuild.
     */
    public static OkHttpClient wrapClient(OkHttpClient client) {
        registerClient(client);

        return new ClientHolder(client) {
            @Override
            public OkHttpClient getClient() {
                return clientsById.get(client.hashCode());
            }
        };
    }

    public static void init(Config builder) {
        ensureInitialized(builder);
    }

    /**
     * Only the first Config builds the instance; later Configs' pins and certificates are ignored,
     * though each call still notifies its own listener.
     */
    private static void ensureInitialized(Config builder) {
        if (instance == null) {
            synchronized (SslPinningManager.class) {
                if (instance == null) {
                    instance = new SslPinningManager(builder);
                    initialized = true;
                }
                notifyListener(builder);
            }
        } else {
            notifyListener(builder);
        }
    }

    /**
     * Uses the same class lock as construction. A client is therefore either stored raw before the
     * instance exists and rebuilt by the constructor, or rebuilt here afterwards.
     */
    private static void registerClient(OkHttpClient client) {
        if (client == null) return;
        synchronized (SslPinningManager.class) {
            if (instance == null) {
                clientsById.put(client.hashCode(), client);
            } else {
                instance.reconfigure(client);
            }
        }
    }

    public static ConcurrentHashMap getClients() {
        return clientsById;
    }

    /**
     * Fluent settings for init. setClients stores the pins, setPassword stores the trust store
     * bytes, and registerClient stores the context.
     */
    public static final class Config {
        public List<PinEntry> pins;
        public KeyStoreType keyStoreType;
        public byte[] pinnedCertData;
        public byte[] trustStoreData;
        public boolean debug;
        public Context context;
        public Executor executor;
        public Map<String, OkHttpClient.Builder> clientBuilders;
        public SslPinningManager.LogCallback logCallback;
        public ClientBuilderListener listener;
        public MessageListener keyProvider;

        private void dispatchInit() {
            init(this);
        }

        public Config setClients(List<PinEntry> pins) {
            this.pins = pins;
            return this;
        }

        public Config setKeyStoreType(KeyStoreType keyStoreType) {
            this.keyStoreType = keyStoreType;
            return this;
        }

        public Config setCertificate(byte[] pinnedCertData) {
            this.pinnedCertData = pinnedCertData;
            return this;
        }

        public Config setPassword(byte[] trustStoreData) {
            this.trustStoreData = trustStoreData;
            return this;
        }

        public Config setMessageListener(MessageListener keyProvider) {
            this.keyProvider = keyProvider;
            return this;
        }

        public Config setVerbose(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Rejects null at once, since the constructor dereferences the context.
         */
        public Config registerClient(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context == null");
            }
            this.context = context;
            return this;
        }

        public Config setBuildersListener(ClientBuilderListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs init asynchronously and returns at once. Without a Config executor, the shared
         * ExecutorHolder executor is created when first needed and used instead.
         */
        public void start() {
            Runnable task = Config.this::dispatchInit;

            if (executor == null) {
                ExecutorHolder holder = ExecutorHolder.Holder.INSTANCE;
                if (holder.executor == null) {
                    holder.createExecutor();
                }
                holder.executor.execute(task);
            } else {
                executor.execute(task);
            }
        }

        public static List getPins(Config builder) {
            return builder.pins;
        }

        public static KeyStoreType getKeyStoreType(Config builder) {
            return builder.keyStoreType;
        }

        public static byte[] getPinnedCertData(Config builder) {
            return builder.pinnedCertData;
        }

        public static byte[] getTrustStoreData(Config builder) {
            return builder.trustStoreData;
        }

        public static MessageListener getKeyProvider(Config builder) {
            return builder.keyProvider;
        }

        public static boolean isDebug(Config builder) {
            return builder.debug;
        }

        public static Context getContext(Config builder) {
            return builder.context;
        }

        public static Map getClientBuilders(Config builder) {
            return builder.clientBuilders;
        }

        public static LogCallback getLogCallback(Config builder) {
            return builder.logCallback;
        }
    }

    public static Config newConfig() {
        return new Config();
    }
}
