/*
 * Part of the device stand-in (see DeviceStandIn): one SOAP service of the device at its URL
 * path. It parses each request, keeps the service's sessions and answers with the response or a
 * SOAP fault (HTTP 500).
 */
package devicestandin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.kxml2.kdom.Element;

abstract class Service implements HttpHandler {

    final DeviceStandIn device;
    final String namespace;
    /** session id to user name */
    final Map<String, String> sessions = new HashMap<String, String>();

    Service(DeviceStandIn device, String namespace) {
        this.device = device;
        this.namespace = namespace;
    }

    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            Element request = Soap.operation(exchange.getRequestBody());
            Soap.Response response = new Soap.Response(namespace, request.getName() + "Response");
            synchronized (device) {
                call(request.getName(), request, response);
            }
            body = response.finish();
        } catch (Soap.Fault fault) {
            body = Soap.fault(fault);
            status = 500;
        } catch (Exception e) {
            body = Soap.fault(new Soap.Fault("COMMON_BAD_PARAMETER", String.valueOf(e)));
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Answers one operation by writing its return values into the response. */
    abstract void call(String operation, Element request, Soap.Response response) throws Soap.Fault, IOException;

    /** Checks the user and password in stringIn and opens a session; returns its id. */
    String startSession(Element request) throws Soap.Fault {
        String user = device.authenticate(Soap.text(request, "stringIn"));
        String id = device.nextId();
        sessions.put(id, user);
        return id;
    }

    /** The user of the request's session; an unknown session id is a fault. */
    String user(Element request) throws Soap.Fault {
        String user = sessions.get(Soap.text(request, "sessionId"));
        if (user == null) {
            throw new Soap.Fault("COMMON_BAD_SESSION_ID", "no such session");
        }
        return user;
    }
}
