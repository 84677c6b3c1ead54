/*
 * Checks that GClientSingletone hands out its stored GoogleApiClient only while that client
 * reports being connected. It also checks that a later getInstance call with a new client replaces
 * the stored one.
 */
package com.lanreza.guesscityname.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;

public class GClientSingletoneTest {
	@Test
	public void handsOutClientOnlyWhileConnected() {
		GoogleApiClient client = mock(GoogleApiClient.class);
		GClientSingletone.getInstance(client);
		when(client.isConnected()).thenReturn(true);
		assertSame(client, GClientSingletone.get_GoogleApiClient());
		when(client.isConnected()).thenReturn(false);
		// The same stored client now reports being disconnected, so the getter returns null
		// instead of the client.
		assertNull(GClientSingletone.get_GoogleApiClient());
		GoogleApiClient recreated = mock(GoogleApiClient.class);
		when(recreated.isConnected()).thenReturn(true);
		GClientSingletone.getInstance(recreated);
		assertSame(recreated, GClientSingletone.get_GoogleApiClient());
	}
}
