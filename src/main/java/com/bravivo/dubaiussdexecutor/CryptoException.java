/*
 * Unchecked wrapper that carries a crypto or encoding failure as its cause.
 */
package com.bravivo.dubaiussdexecutor;

public class CryptoException extends RuntimeException {
	public CryptoException(Throwable throwable) { super(throwable); }
}
