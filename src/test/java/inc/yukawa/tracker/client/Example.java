package inc.yukawa.tracker.client;

import inc.yukawa.tracker.base.core.domain.Risk;
import inc.yukawa.tracker.stub.TrackerServer;

import org.springframework.web.reactive.function.client.WebClient;

/** Stores a risk per argument in the stand-in server and prints each as read back. */
public class Example {

    public static void main(String[] args) {
        RiskClientRest risks = new RiskClientRest(WebClient.create("http://localhost:" + TrackerServer.start() + "/risk"));
        for (String name : args) {
            Risk risk = new Risk();
            risk.name = name;
            Risk read = risks.get(risks.put(risk).block().id).block();
            System.out.println(read.id + " " + read.name);
        }
        System.exit(0);
    }
}
