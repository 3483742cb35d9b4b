/*
 * Writes prefixed log lines through one shared commons-logging Log, chosen once when the class
 * loads. That Log is a factory logger when commons-logging.properties is on the context class
 * loader, otherwise a SimpleLog that passes every level. Each instance tags messages with the name
 * of the class it was built for and the caller text. The api, ws and ec helpers add a fixed marker
 * and log at debug level. A single static switch gates all output for every instance and starts
 * off, so enable() must run before anything is written.
 */
package jp.co.velralio.dip.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.SimpleLog;

public class LogHelper {

    /**
     * Shared by all instances and false by default, so error, warn, info and debug return silently
     * until enable() runs.
     */
    private static boolean isEnable = false;

    public static boolean isEnable() {
        return isEnable;
    }

    public static void enable() {
        isEnable = true;
    }

    public static void disable() {
        isEnable = false;
    }

    /**
     * ロガ名
     */
    private static final String LOGGER_NAME = "<DMP>";

    /**
     * メソッドの開始ログメッセージテンプレート
     */
    private static final String LOG_API_BEGIN = "<api begin> ";

    /**
     * メソッドの終了ログメッセージテンプレート
     */
    private static final String LOG_API_END = "<api end> ";

    /**
     * 外部Web Serviceの呼び出し前ログメッセージテンプレート
     */
    private static final String LOG_WS_BEGIN = "<ws call> ";

    /**
     * 外部Web Serviceの呼び出し終了ログメッセージテンプレート
     */
    private static final String LOG_WS_END = "<ws return> ";

    /**
     * 外部ECRemoteサービスの呼び出し前ログメッセージテンプレート
     */
    private static final String LOG_EC_BEGIN = "<ec call> ";

    /**
     * 外部ECRemoteサービスの呼び出し終了ログメッセージテンプレート
     */
    private static final String LOG_EC_END = "<ec return> ";

    private static final Log LOG;

    private final Log log = LOG;
    private final Class clazz;

    static {
        // Chosen once at class load; every instance's log field copies this same LOG.
        if (Thread.currentThread().getContextClassLoader()
                .getResource("commons-logging.properties") != null) {
            LOG = LogFactory.getLog(LOGGER_NAME);
        } else {
            SimpleLog defaultLog = new SimpleLog(LOGGER_NAME);
            // Without a configuration file the SimpleLog passes all levels, so debug output
            // appears whenever the switch is on.
            defaultLog.setLevel(SimpleLog.LOG_LEVEL_ALL);
            LOG = defaultLog;
        }
    }

    public LogHelper(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Builds "class::caller message". For example, a helper for com.example.Foo called with
     * ("run", "done") yields "com.example.Foo::run done", and a null message becomes the text
     * "null".
     */
    private String addContextInfoTo(String caller, Object message) {
        StringBuffer msg = new StringBuffer(clazz.getName());
        msg.append("::").append(caller).append(" ").append(String.valueOf(message));
        return msg.toString();
    }

    public void error(String caller, Object message) {
        if (!isEnable) {
            return;
        }
        log.error(addContextInfoTo(caller, message));
    }

    public void warn(String caller, Object message) {
        if (!isEnable) {
            return;
        }
        log.warn(addContextInfoTo(caller, message));
    }

    public void info(String caller, Object message) {
        if (!isEnable) {
            return;
        }
        log.info(addContextInfoTo(caller, message));
    }

    public void debug(String caller, Object message) {
        if (!isEnable) {
            return;
        }
        log.debug(addContextInfoTo(caller, message));
    }

    /**
     * Reports only the underlying logger's level and does not consult the static switch, so this
     * can be true while disable() suppresses output.
     */
    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    /**
     * Logs at debug with the marker, e.g. apiBegin("run", "x") writes "...::run <api begin> x".
     */
    public void apiBegin(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_API_BEGIN).append(message).toString());
    }

    public void apiEnd(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_API_END).append(message).toString());
    }

    /**
     * Like the ws and ec checks below, this is the debug-level check, because all marker helpers
     * log through debug.
     */
    public boolean isApiLogEnabled() {
        return isDebugEnabled();
    }

    public void wsCall(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_WS_BEGIN).append(message).toString());
    }

    public void wsReturn(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_WS_END).append(message).toString());
    }

    public boolean isWsLogEnabled() {
        return isDebugEnabled();
    }

    public void ecCall(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_EC_BEGIN).append(message).toString());
    }

    public void ecReturn(String caller, Object message) {
        debug(caller, new StringBuffer().append(LOG_EC_END).append(message).toString());
    }

    public boolean isEcLogEnabled() {
        return isDebugEnabled();
    }

}
