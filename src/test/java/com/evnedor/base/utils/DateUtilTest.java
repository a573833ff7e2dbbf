/*
 * Checks that a server timestamp is reformatted for display and that text which does not parse
 * comes back unchanged.
 */
package com.evnedor.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void serverTimeBecomesDisplayTextAndOtherTextStays() {
		assertEquals("05-03 10:20", DateUtil.formatDate("2016-05-03 10:20:30"));
		assertEquals("测试1", DateUtil.formatDate("测试1"));
	}
}
