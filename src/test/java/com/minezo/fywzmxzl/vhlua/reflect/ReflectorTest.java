/*
 * Drives Reflector through chained construction, calls and field writes on JDK and nested classes.
 * Covers private members, superclass fields, null and boxed arguments, and static calls. Unknown
 * names and missing constructors must raise ReflectException.
 */
package com.minezo.fywzmxzl.vhlua.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;

import org.junit.Test;

public class ReflectorTest {
	
	/**
	 * The private field lives in the superclass, so setField on an Item must search up the
	 * hierarchy.
	 */
	static class Base {
		private Object owner;
	}
	
	static class Item extends Base {
		private int count;
		
		/**
		 * Private, so construct must override access to succeed.
		 */
		private Item() {
		}
		
		void add(int amount) {
			count += amount;
		}
		
		int count() {
			return count;
		}
		
		String describe(String text) {
			return text == null ? "none" : text;
		}
		
		static String join(String first, String second) {
			return first + second;
		}
	}
	
	/**
	 * Has no no-argument constructor, which construct must reject.
	 */
	static class NoDefault {
		NoDefault(int value) {
		}
	}
	
	@Test
	public void callsMethodsInAChain() {
		assertSame(ArrayList.class, Reflector.forName("java.util.ArrayList", getClass().getClassLoader()).get());
		Reflector list = Reflector.forName("java.util.ArrayList").construct();
		assertEquals(Boolean.TRUE, list.callMethod("add", "lua").get());
		// The boxed 0 has to match get(int).
		assertEquals("lua", list.callMethod("get", 0).get());
		Reflector item = Reflector.forName(Item.class.getName()).construct();
		assertEquals("ab", item.callMethod("describe", "ab").get());
		// The cast passes one null argument rather than a null array.
		assertEquals("none", item.callMethod("describe", (Object) null).get());
		// Chaining needs void add to keep wrapping the same Item; 0+2+3 gives 5.
		assertEquals(5, (int) item.callMethod("add", 2).callMethod("add", 3).callMethod("count").get());
		// join is static, so it is called on the class wrapper without construct.
		assertEquals("ab", Reflector.forName(Item.class.getName()).callMethod("join", "a", "b").get());
	}
	
	@Test
	public void setsPrivateFieldOfSuperclassToUnwrappedValue() {
		Reflector item = Reflector.forName(Item.class.getName()).construct();
		// The Reflector itself is passed; the assertion expects its wrapped object stored.
		item.setField("owner", item);
		assertSame(item.get(), ((Base) item.get()).owner);
	}
	
	@Test
	public void constructsWithTheTypesOwnConstructor() {
		assertEquals(Item.class, Reflector.forName(Item.class.getName()).construct().get().getClass());
		assertThrows(ReflectException.class, () -> Reflector.forName(NoDefault.class.getName()).construct());
	}
	
	@Test
	public void unknownNamesThrow() {
		Reflector item = Reflector.forName(Item.class.getName()).construct();
		assertThrows(ReflectException.class, () -> Reflector.forName("no.such.Type"));
		assertThrows(ReflectException.class, () -> item.callMethod("missing"));
		assertThrows(ReflectException.class, () -> item.setField("missing", 1));
	}
	
}
