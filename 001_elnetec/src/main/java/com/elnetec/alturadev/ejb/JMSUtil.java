/*
 * Picks a wrapper for one JMS messaging model, topic or queue, and sends each creation and send
 * call through that model's own API. getJMSWrapper compares the given Class with the Topic and
 * Queue interfaces and returns a PubSub or P2P instance. Each wrapper method first passes its
 * argument to checkValid and only then casts it to the topic or queue type. The Class objects are
 * loaded on first use and kept in static fields that both wrappers share. The usual call order is
 * createConnection, createSession, createMessageProducer, then sendMessage, each step taking the
 * object returned by the one before.
 */
package com.elnetec.alturadev.ejb;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Utility to provide some level of canonical functionality to the rather-overloaded JMS API
 * 
 * Factory class.
 */
public class JMSUtil {

	/**
	 * Stays null until the first getJMSWrapper call loads it, and is reused after that.
	 */
	static Class topicClass;
	static Class queueClass;
	
	/**
	 * Filled on the first getConnectionFactoryForDestination call of PubSub or P2P, and reused
	 * after that.
	 */
	static Class topicConnectionFactoryClass;
	static Class queueConnectionFactoryClass;
	
	/**
	 * Private, so the class is never instantiated; callers use the static factory or create the
	 * nested wrappers directly.
	 */
	private JMSUtil() {
	}
	
	/**
	 * The match uses equals, not assignability, so only Topic.class or Queue.class itself is
	 * accepted. For example, Queue.class returns a P2P, while TemporaryQueue.class or String.class
	 * throws IllegalArgumentException with that class's name in the message.
	 */
	public static JMSWrapper getJMSWrapper(Class modelType) throws IllegalArgumentException {
		if (modelType == null)
			throw new IllegalArgumentException("JMSWrapper.getJMSWrapper: Invalid argument null");
	
		// The conditional assignment loads javax.jms.Topic on the first call and returns the
		// cached Class on later calls.
		if (modelType.equals(topicClass == null ? (topicClass = loadClass("javax.jms.Topic")) : topicClass))
			return new PubSub();
		else if (modelType.equals(queueClass == null ? (queueClass = loadClass("javax.jms.Queue")) : queueClass))
			return new P2P();
		else
			throw new IllegalArgumentException("JMSWrapper.getJMSWrapper: Invalid argument " + modelType.getName());
	}
	
	/**
	 * Wrapper around the JMS API for a single messaging model.
	 */
	public interface JMSWrapper {

		/**
		 * Check if the Object is valid for mapping in the model this wrapper represents.
		 */
		public void checkValid(Object o) throws IllegalArgumentException;
		
		/**
		 * In both implementations a factory from the other model is rejected by checkValid with
		 * IllegalArgumentException before any cast is made.
		 */
		public Connection createConnection(ConnectionFactory connectionFactory) throws JMSException, IllegalArgumentException;
		
		public Connection createConnection(ConnectionFactory connectionFactory, String user, String password) throws JMSException, IllegalArgumentException;
		
		/**
		 * The connection must come from the same wrapper's createConnection, because the
		 * implementation casts it to that model's connection type.
		 */
		public Session createSession(Connection connection, boolean transacted, int acknowledgeMode) throws JMSException, IllegalArgumentException;
				
		/**
		 * Both the session and the destination are validated, so a queue destination handed to the
		 * topic wrapper, or the reverse, fails before a producer is created.
		 */
		public MessageProducer createMessageProducer(Session session, Destination destination) throws JMSException, IllegalArgumentException; 
		
		public void sendMessage(MessageProducer producer, Message message) throws JMSException, IllegalArgumentException;
		
		public void sendMessage(MessageProducer producer, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException, IllegalArgumentException;
		
		
		/**
		 * Determines the ConnectionFactory appropriate for the Destination type. i.e.
		 * <code>getConnectionFactoryForDestination(new TemporaryTopic())</code> will
		 * return TopicConnectionFactory.class.
		 */
		public Class getConnectionFactoryForDestination(Destination d) throws JMSException, IllegalArgumentException;

	}


	/**
	 * Default implementation used for TopicConnectionFactory and subclasses.
	 */
	public static class PubSub implements JMSWrapper {

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#checkValid(Object)
		 */
		public void checkValid(Object o) throws IllegalArgumentException {
			// Returns normally for any accepted publish/subscribe type and throws for everything
			// else. A null argument fails every instanceof test and then reaches o.getClass(), so
			// it raises NullPointerException, not IllegalArgumentException.
			if (o instanceof Topic) return;
			if (o instanceof TopicConnectionFactory) return; 
			if (o instanceof TopicConnection) return;
			if (o instanceof TopicSession) return; 			
			if (o instanceof TopicPublisher) return;			
			if (o instanceof TemporaryTopic) /* special case */
				throw new IllegalArgumentException("JMSUtil.PubSub.checkValid: Object " + o.getClass().getName() + " is not supported by OptimalJ.");
				
			// Fallback for any object outside the topic model; the message includes the runtime
			// class name.
			throw new IllegalArgumentException("JMSUtil.PubSub.checkValid: Object " + o.getClass().getName() + " is not valid for the PubSub Model.");
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createConnection(ConnectionFactory)
		 */
		public Connection createConnection(ConnectionFactory connectionFactory) throws JMSException, IllegalArgumentException {
			// Validating first means a queue factory produces IllegalArgumentException rather than
			// a ClassCastException from the cast below.
			checkValid(connectionFactory);
			return ((TopicConnectionFactory)connectionFactory).createTopicConnection();
		}
		
		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createConnection(ConnectionFactory, String, String)
		 */
		public Connection createConnection(ConnectionFactory connectionFactory, String user, String password) throws JMSException, IllegalArgumentException {
			checkValid(connectionFactory);			
			return ((TopicConnectionFactory)connectionFactory).createTopicConnection(user, password);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createSession(Connection, boolean, int)
		 */
		public Session createSession(Connection connection, boolean transacted, int acknowledgeMode) throws JMSException, IllegalArgumentException {
			// Accepts only a TopicConnection, such as the one returned by createConnection above.
			checkValid(connection);
			return ((TopicConnection)connection).createTopicSession(transacted, acknowledgeMode);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createMessageProducer(Session, Destination)
		 */
		public MessageProducer createMessageProducer(Session session, Destination destination) throws JMSException, IllegalArgumentException {
			checkValid(session);
			checkValid(destination);
			// The TopicPublisher returned here is the producer type that sendMessage later
			// requires.
			return ((TopicSession)session).createPublisher((Topic)destination);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#sendMessage(MessageProducer, Message)
		 */
		public void sendMessage(MessageProducer producer, Message message) throws JMSException, IllegalArgumentException {
			// A producer must be a TopicPublisher, so a queue sender or another producer type is
			// rejected before publish.
			checkValid(producer);
			((TopicPublisher)producer).publish(message);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#sendMessage(MessageProducer, Message, int, int, long)
		 */
		public void sendMessage(MessageProducer producer, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException, IllegalArgumentException {
			// The delivery mode, priority and time to live go straight to publish without any
			// range check.
			checkValid(producer);
			((TopicPublisher)producer).publish(message, deliveryMode, priority, timeToLive);
		}
		
		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#getConnectionFactoryForDestination(Destination)
		 */		
		public Class getConnectionFactoryForDestination(Destination d) throws JMSException, IllegalArgumentException {
			// The destination is only validated; the result does not depend on which topic is
			// passed and is always the TopicConnectionFactory class.
			checkValid(d);
			return 	(topicConnectionFactoryClass == null ?
					(topicConnectionFactoryClass = loadClass("javax.jms.TopicConnectionFactory")) : 
					topicConnectionFactoryClass);
		}
	}

	/**
	 * Default implementation used for QueueConnectionFactory and subclasses.
	 */
	public static class P2P implements JMSWrapper {

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#checkValid(Object)
		 */
		public void checkValid(Object o) throws IllegalArgumentException {
			// Mirror of the topic check for point-to-point: it returns for accepted queue types
			// and throws otherwise, with the same null behaviour.
			if (o instanceof Queue) return;
			if (o instanceof QueueConnectionFactory) return; 
			if (o instanceof QueueConnection) return;
			if (o instanceof QueueSession) return; 			
			if (o instanceof QueueSender) return;			
			if (o instanceof TemporaryQueue) /* special case */
				throw new IllegalArgumentException("JMSUtil.P2P.checkValid: Object " + o.getClass().getName() + " is not supported by OptimalJ.");
				
			// Fallback for any object outside the queue model; the message includes the runtime
			// class name.
			throw new IllegalArgumentException("JMSUtil.P2P.checkValid: Object " + o.getClass().getName() + " is not valid for the P2P Model.");
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createConnection(ConnectionFactory)
		 */
		public Connection createConnection(ConnectionFactory connectionFactory) throws JMSException, IllegalArgumentException {
			// Validating first means a topic factory produces IllegalArgumentException rather than
			// a ClassCastException.
			checkValid(connectionFactory);
			return ((QueueConnectionFactory)connectionFactory).createQueueConnection();
		}
		
		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createConnection(ConnectionFactory, String, String)
		 */
		public Connection createConnection(ConnectionFactory connectionFactory, String user, String password) throws JMSException, IllegalArgumentException {
			checkValid(connectionFactory);			
			return ((QueueConnectionFactory)connectionFactory).createQueueConnection(user, password);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createSession(Connection, boolean, int)
		 */
		public Session createSession(Connection connection, boolean transacted, int acknowledgeMode) throws JMSException, IllegalArgumentException {
			// Accepts only a QueueConnection, such as the one returned by createConnection above.
			checkValid(connection);
			return ((QueueConnection)connection).createQueueSession(transacted, acknowledgeMode);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#createMessageProducer(Session, Destination)
		 */
		public MessageProducer createMessageProducer(Session session, Destination destination) throws JMSException, IllegalArgumentException {
			checkValid(session);
			checkValid(destination);
			// The QueueSender returned here is the producer type that sendMessage later requires.
			return ((QueueSession)session).createSender((Queue)destination);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#sendMessage(MessageProducer, Message)
		 */
		public void sendMessage(MessageProducer producer, Message message) throws JMSException, IllegalArgumentException {
			// A producer must be a QueueSender; any other producer type is rejected before send.
			checkValid(producer);
			((QueueSender)producer).send(message);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#sendMessage(MessageProducer, Message, int, int, long)
		 */
		public void sendMessage(MessageProducer producer, Message message, int deliveryMode, int priority, long timeToLive) throws JMSException, IllegalArgumentException {
			// The delivery mode, priority and time to live go straight to send without any range
			// check.
			checkValid(producer);
			((QueueSender)producer).send(message, deliveryMode, priority, timeToLive);
		}

		/**
		 * @see com.elnetec.alturadev.ejb.JMSUtil.JMSWrapper#getConnectionFactoryForDestination(Destination)
		 */		
		public Class getConnectionFactoryForDestination(Destination d) throws JMSException, IllegalArgumentException {
			// As in PubSub, the destination is only checked, and the QueueConnectionFactory class
			// is loaded once and cached.
			checkValid(d);
			return 	(queueConnectionFactoryClass == null ?
					(queueConnectionFactoryClass = loadClass("javax.jms.QueueConnectionFactory")) : 
					queueConnectionFactoryClass);
			
		}
		
	}

	/**
	 * Loads through Class.forName and turns the checked ClassNotFoundException into a
	 * NoClassDefFoundError, so neither the factory nor the wrappers have to declare it.
	 */
	static Class loadClass(String className) {
		try {
			// Uses the loader of this class, so the JMS API must be visible to it.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		
	}
	
}
