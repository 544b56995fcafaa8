/*
 * Sends a text message through JMSUtil's wrappers for the queue and the topic model over an in-JVM
 * ActiveMQ broker and checks that a consumer receives it, then checks that a wrapper for a
 * non-destination class and a queue on a topic session are refused.
 */
package com.elnetec.alturadev.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Test;

public class JMSUtilTest {

    /**
     * The vm transport starts a broker inside this JVM; persistence and JMX are turned off so
     * nothing is written to disk or registered.
     */
    private final ActiveMQConnectionFactory factory =
            new ActiveMQConnectionFactory("vm://jmsutil?broker.persistent=false&broker.useJmx=false");

    private static String sendAndReceive(JMSUtil.JMSWrapper wrapper, Connection connection, boolean topic) throws Exception {
        Session session = wrapper.createSession(connection, false, Session.AUTO_ACKNOWLEDGE);
        Destination destination = topic ? session.createTopic("jmsutil.topic") : session.createQueue("jmsutil.queue");
        // The consumer is made before the send because a topic delivers only to subscribers
        // present at send time; starting the connection then lets it receive.
        MessageConsumer consumer = session.createConsumer(destination);
        connection.start();
        wrapper.sendMessage(wrapper.createMessageProducer(session, destination), session.createTextMessage("hello " + destination));
        // receive waits up to ten seconds and returns null on timeout, which would end the test
        // with a NullPointerException.
        return ((TextMessage) consumer.receive(10000)).getText();
    }

    @Test
    public void queueAndTopicMessagesReachTheirConsumers() throws Exception {
        for (Class model : new Class[] {Queue.class, Topic.class}) {
            JMSUtil.JMSWrapper wrapper = JMSUtil.getJMSWrapper(model);
            Connection connection = wrapper.createConnection(factory);
            try {
                boolean topic = model == Topic.class;
                assertEquals(topic ? "hello topic://jmsutil.topic" : "hello queue://jmsutil.queue",
                        sendAndReceive(wrapper, connection, topic));
            } finally {
                connection.close();
            }
        }
    }

    @Test
    public void wrongDestinationTypesAreRefused() throws Exception {
        try {
            JMSUtil.getJMSWrapper(String.class);
            fail("a String wrapper was made");
        } catch (IllegalArgumentException expected) {
        }
        JMSUtil.JMSWrapper pubSub = JMSUtil.getJMSWrapper(Topic.class);
        Connection connection = pubSub.createConnection(factory);
        try {
            Session session = pubSub.createSession(connection, false, Session.AUTO_ACKNOWLEDGE);
            // A topic wrapper must reject a queue as its destination with
            // IllegalArgumentException.
            pubSub.createMessageProducer(session, new ActiveMQQueue("jmsutil.wrong"));
            fail("a queue was accepted for a topic session");
        } catch (IllegalArgumentException expected) {
        } finally {
            connection.close();
        }
    }
}
