/*
 * Stand-in for the app's own servers (question bank, practice, user, mall and order, live, message
 * services ...), which can't be had here. A small HTTP server on 127.0.0.1 that answers the
 * endpoints the app's jobs call, in the JSON that the app's model classes read, from the sample
 * data in stubs/appserver/data and from what the app sent during the run. The app reaches it
 * through the "domain_config" setting (DomainConfig): each host name in HOSTS, and the keys of
 * WebUrl's hosts, set to url().
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class AppServer {

    /** What a service answers a request with: a String (a JSON text), a JsonElement or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One of the app's services: registers the paths that it answers. */
    public interface Service {
        void register(AppServer server);
    }

    /** The services, one class each; a new instance of each after reset(). */
    private static final Class<?>[] SERVICES = {
            Accounts.class,
            QuestionBank.class,
            ExamService.class,
            AnswerRecords.class,
            MessageService.class,
            FeedbackService.class,
            AppUpgradeService.class,
            WebPageService.class,
            SyncService.class,
            AccountService.class,
            LiveService.class,
            CourseService.class,
            MallService.class,
            OrderService.class,
            CouponService.class,
            AddressService.class,
            AdvisorService.class,
            HomeService.class,
            MaterialService.class,
            MockService.class,
            MonthlyWeeklyService.class,
            AssessmentService.class,
            FavoriteService.class,
            QrService.class,
            QuestionBugService.class,
            RecordService.class,
            ReportService.class,
            RankService.class,
            WrongBookService.class,
            PracticeService.class,
            PaperService.class,
            DailyService.class,
            BrushService.class,
    };

    /** The app's hosts that the stand-in answers for (the "domain_config" keys of DomainConfig.getApiBaseUrl). */
    public static final String[] HOSTS = {
            "question-bank.example", "java-api.example", "course-api.example", "www.example",
            "kjapi.learning-platform.example", "japi.learning-platform.example", "user.learning-platform.example",
            "api.example", "feedback.example",
            "announce-api.example", "h5.example",
            "tikuapi.example", "tikuapi.edu-service.example",
            "adminapi.learning-platform.example", "cart.example", "mapp.exam-service.example",
            "japi.example",
    };

    /** WebUrl's hosts, under their own "domain_config" keys. */
    public static final String[] WEB_URL_KEYS = {"base_url", "secondary_base_url", "primary_host", "secondary_host", "file_host"};

    private static AppServer instance;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Class<?>, Object> services = new LinkedHashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        reset();
        http.start();
        log("listening on " + url());
    }

    /** The stand-in of this run, started on a free port at the first call. */
    public static synchronized AppServer get() {
        if (instance == null) {
            try {
                instance = new AppServer();
            } catch (IOException e) {
                throw new IllegalStateException("the stand-in could not start", e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Forgets what the app sent: every service starts again from the sample data. */
    public synchronized void reset() {
        handlers.clear();
        services.clear();
        data.clear();
        for (Class<?> type : SERVICES) {
            try {
                Service service = (Service) type.getDeclaredConstructor().newInstance();
                services.put(type, service);
                service.register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Answers requests to path (the path of the app's URL, query left out) with handler. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The running instance of a service, for the services that read another's state. */
    public <T> T service(Class<T> type) {
        return type.cast(services.get(type));
    }

    public Accounts accounts() {
        return service(Accounts.class);
    }

    /** A sample data file, stubs/appserver/data/NAME.json, parsed (each caller gets it as loaded). */
    public synchronized JsonElement data(String name) {
        JsonElement element = data.get(name);
        if (element == null) {
            File file = new File(System.getProperty("appserver.data", "stubs/appserver/data"), name + ".json");
            try {
                element = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no sample data " + file, e);
            }
            data.put(name, element);
        }
        return element.deepCopy();
    }

    public static void log(String message) {
        System.out.println("[stand-in] " + message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = new Request(this, exchange);
            Handler handler;
            synchronized (this) {
                handler = handlers.get(request.path);
            }
            if (handler == null) {
                reply = new Reply(404, "{\"status\":{\"code\":404,\"msg\":\"no such endpoint\"}}");
            } else {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(request);
                }
                reply = answer instanceof Reply ? (Reply) answer : new Reply(200, String.valueOf(answer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "{\"status\":{\"code\":500,\"msg\":\"" + e + "\"}}");
        }
        log(exchange.getRequestMethod() + " " + (request == null ? exchange.getRequestURI() : request.path) + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** An answer other than a 200 JSON text: another status, content type or bytes. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply(int status, String json) {
            this(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
