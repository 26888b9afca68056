/*
 * Wraps a LinkedBlockingQueue of capacity 1000 with its own lock and two conditions. Adders wait
 * while more than 600 items are held, and takers wait while it is empty. Each side signals the
 * other after acting.
 */
package com.dranolor.index.build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * 基于ReentrantLock实现的文档模型阻塞队列
 * 
 * 
 *
 */
public class DocumentQueue<D> {
	private static Logger logger = Logger.getLogger(DocumentQueue.class);
	private final Lock lock = new ReentrantLock();
	private final Condition notFull = lock.newCondition();
	private final Condition notEmpty = lock.newCondition();
	private LinkedBlockingQueue<D> documentQueue = new LinkedBlockingQueue<D>(1000);

	/**
	 * 往队列中添加文档模型
	 * 
	 * @param obj
	 *            为需要添加的文档模型
	 */
	public void offer(D obj) {
		if (null == obj) {
			return;
		}
		try {
			// 获得锁
			lock.lock();
			// Adders pause once 601 items are held; if the wait is interrupted, it is logged and
			// the add goes ahead.
			if (600 < documentQueue.size()) {
				try {
					// 当阻塞队列中存在的数据超过预设阻塞队列容量的60%时，队列停止添加数据
					notFull.await();
				} catch (InterruptedException e) {
					logger.error("添加文档模型队列发生异常 " + e);
				}
			}
			documentQueue.offer(obj);
			notEmpty.signal();
		} finally {
			// 释放锁
			lock.unlock();
		}
	}

	/**
	 * 从队列中获取阻塞容器
	 * 
	 * @return 文档模型对象
	 */
	public D poll() {
		try {
			// 获得锁
			lock.lock();
			if (documentQueue.isEmpty()) {
				try {
					notEmpty.await();
				} catch (InterruptedException e) {
					logger.error("获取文档模型队列发生异常 " + e);
				}
			}
			// If the wait was interrupted and the queue is still empty, this poll returns null.
			D obj = documentQueue.poll();
			notFull.signal();
			return obj;
		} finally {
			// 释放锁
			lock.unlock();
		}
	}
}
