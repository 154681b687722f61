package com.minezo.fywzmxzl.vhlua.reflect;

import com.minezo.fywzmxzl.vhlua.pt.xy.XorCodec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Fluent wrapper around a class or an object for reflective access.
 */
public class Reflector {
	
	// Primitive type map
	private static final Map<String, Class<?>> primitiveTypes = new HashMap<String, Class<?>>();
	static {
		primitiveTypes.put(XorCodec.decodeString("", ""), byte.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), int.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), char.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), boolean.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), short.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), long.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), float.class);
		primitiveTypes.put(XorCodec.decodeString("", ""), double.class);
	}

	// can load any known class through a suitable classloader
	private static Class<?> loadClass(String name, ClassLoader classloader) {
		try {
			Class<?> clazz;
			if (classloader == null) {
				clazz = Class.forName(name);
			} else {
				// Class.forName(String className, boolean initialize, ClassLoader loader)
				// if initialize === true, load and initialize
				// if initialize === false, only load and do not initialize
				// initialization may fail and throw LinkageError
				clazz = Class.forName(name, true, classloader);
			}
			return clazz;
		} catch (ClassNotFoundException e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
	}

	// obtain a wrapper object for a Java class
	public static Reflector forName(String name) {
		return wrapClass(loadClass(name , null));
	}
	
	// obtain a wrapper object for a Java class
	public static Reflector forName(String name, ClassLoader classloader) {
		return wrapClass(loadClass(name, classloader));
	}
	
	// obtain a wrapper object for a Java class
	private static Reflector wrapClass(Class<?> clazz) {
		return new Reflector(clazz);
	}
	
	// obtain a wrapper object for a Java object
	private static Reflector wrapObject(Object object) {
		return new Reflector(object);
	}
	
	// receiver can be a Java class
	private Reflector(Class<?> onClass) {
		target = onClass;
		targetIsClass  = true;
	}
	
	// receiver can be a Java object
	private Reflector(Object onObject) {
		target = onObject;
		targetIsClass  = false;
	}

	final Object target;
	private final boolean targetIsClass;
	
	private Class<?> getType() {
		return targetIsClass ? ((Class<?>)target) : target.getClass();
	}

	// get return values of type Object via this function
	@SuppressWarnings("unchecked")
	public final <T> T get() {
		return (T)target;
	}
	
	// find a field declared directly in the given class
	private static Field findField(Class<?> clazz, String fieldName) {
		Field field = null;
		try {
			// inspects given class, not the superclass
			field = clazz.getDeclaredField(fieldName);
		} catch (NoSuchFieldException ignore) {
		} catch (Exception e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
		return field;
	}
	
	// convert primitive types to boxed types, other types are returned unchanged
	private static Class<?> toBoxedType(Class<?> clazz) {
		Class<?> boxedClass = clazz;
		if (clazz == null) {
			boxedClass = null;
		} else if (clazz.isPrimitive()) {
			if (boolean.class == clazz) {
				boxedClass = Boolean.class;
			} else if (int.class == clazz) {
				boxedClass = Integer.class;
			} else if (long.class == clazz) {
				boxedClass = Long.class;
			} else if (short.class == clazz) {
				boxedClass = Short.class;
			} else if (byte.class == clazz) {
				boxedClass = Byte.class;
			} else if (double.class == clazz) {
				boxedClass = Double.class;
			} else if (float.class == clazz) {
				boxedClass = Float.class;
			} else if (char.class == clazz) {
				boxedClass = Character.class;
			} else if (void.class == clazz) {
				boxedClass = Void.class;
			} else {
				boxedClass = null;
			}
		}
		return boxedClass;
	}
	
	// compare parameter types with argument types, both compared as boxed types
	private static boolean isCompatible(Class<?>[] constructorParams, Class<?>[] arguments) {
		boolean compatible = false;
		if (constructorParams.length == arguments.length) {
			compatible = true;
			for (int i = 0; i < arguments.length; i++) {
				// a null argument matches any parameter type
				if (arguments[i] != NullArg.class) {
					Class<?> boxedParam = toBoxedType(constructorParams[i]);
					Class<?> boxedArgument = toBoxedType(arguments[i]);
					if (!boxedParam.isAssignableFrom(boxedArgument)) {
						// leave if no compatibility found
						compatible = false;
						break;
					}
				}
			}
		}
		return compatible;
	}
	
	// find a method with exactly these parameter types declared directly in the given class
	private static Method findMethod(Class<?> clazz, String methodName, Class<?>[] classParams) {
		Method method = null;
		try {
			method = clazz.getDeclaredMethod(methodName, classParams);
		} catch (NoSuchMethodException ignore) {
		} catch (Exception e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
		return method;
	}

	// find a public constructor of a class with exactly these parameter types
	private static Constructor<?> findConstructor(Class<?> clazz, Class<?>[] classParams) {
		Constructor<?> constructor = null;
		try {
			constructor = clazz.getConstructor(classParams);
		} catch (NoSuchMethodException ignore) {
		} catch (Exception e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
		return constructor;
	}
	
	// determine types for an array
	private static Class<?>[] typesOf(Object... objects) {
		Class<?>[] classParams;
		if (objects == null) {
			classParams = new Class<?>[0];
		} else {
			classParams = new Class<?>[objects.length];
			for (int i = 0; i < objects.length; i++) {
				Object param = objects[i];
				// for `null` arguments this returns NullArg.class
				classParams[i] = param == null ? NullArg.class : param.getClass();
			}
		}
		return classParams;
	}
	
	// invoke a method
	private static Reflector invokeMethod(Method method, Object onObject, Object... objects) {
		try {
			method.setAccessible(true);
			// a null receiver means a static method
			Object result = method.invoke(onObject, objects);
			Reflector reflector;
			if (method.getReturnType() == void.class) {
				// return original object when method returns nothing
				reflector = wrapObject(onObject);
			} else {
				reflector = wrapObject(result);
			}
			return reflector;
		} catch (Exception e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
	}
	
	// invoke a constructor
	private static Reflector invokeConstructor(Constructor<?> constructor, Object... objects) {
		try {
			constructor.setAccessible(true);
			return wrapObject(constructor.newInstance(objects));
		} catch (Exception e) {
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(e);
		}
	}
	
	// set a field declared in the wrapped type or one of its superclasses
	public final Reflector setField(String fieldName, Object fieldValue) {
		try {
			Class<?> clazz = getType();
			if (clazz == null) {
				throw new ReflectException(XorCodec.decodeString("", ""));
			}
			for (; clazz != null; clazz = clazz.getSuperclass()) {
				Field field = findField(clazz, fieldName);
				if (field != null) {
					field.setAccessible(true);
					// a Reflector value is unwrapped to its `target`
					field.set(target, fieldValue instanceof Reflector ? ((Reflector)fieldValue).target : fieldValue);
					return this;
				}
			}
			// message parts are decoded but not used
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			XorCodec.decodeString("", "");
			throw new ReflectException(XorCodec.decodeString("", ""));
		} catch (IllegalAccessException e) {
			throw new ReflectException(e);
		}
	}
	
	// call a method by name: first one with exactly the argument types,
	// then any declared method with that name and compatible parameter types,
	// searching from the wrapped type up through its superclasses
	public final Reflector callMethod(String methodName, Object... objects) {
		Reflector reflector;  // reflector -> return value
		Method method = null;
		Class<?>[] classParams = typesOf(objects);
		Class<?> clazz = getType();
		if (clazz == null) {
			throw new ReflectException(XorCodec.decodeString("", ""));
		} else {
			while (true) {
				if (clazz != null) {
					method = findMethod(clazz, methodName, classParams);
					if (method != null) {
						break;
					}
					clazz = clazz.getSuperclass();
				} else {
					break;
				}
			}
			if (method == null) {
				clazz = getType();
				while (clazz != null) {
					// fall back to any declared method with that name and compatible parameter types
					Method[] methods = clazz.getDeclaredMethods();
					int i = 0;
					while (true) {
						if (i < methods.length) {
							method = methods[i];
							if (method.getName().equals(methodName)) {
								if (isCompatible(method.getParameterTypes(), classParams)) {
									break;
								}
							}
							i++;
						} else {
							method = null;
							break;
						}
					}
					if (method != null) {
						// a wrapped class is invoked without a receiver
						Object receiver = (!targetIsClass ? target : null);
						return invokeMethod(method, receiver, objects);
					}
					// conduct another iteration
					clazz = clazz.getSuperclass();
				}
				// message parts are decoded but not used
				XorCodec.decodeString("", "");
				XorCodec.decodeString("", "");
				XorCodec.decodeString("", "");
				throw new ReflectException(XorCodec.decodeString("", ""));
			}
			if (!targetIsClass) {
				reflector = invokeMethod(method, target, objects);
			} else {
				reflector = invokeMethod(method, null, objects);
			}
		}
		return reflector;
	}
	
	// call a method that takes no arguments
	public final Reflector callMethodNoArgs(String methodName) {
		Object[] objects = new Object[0];
		return callMethod(methodName, objects);
	}
	
	// instantiate the wrapped type with a constructor that takes no arguments
	public final Reflector construct() {
		Object[] objects = new Object[0];  // constructor with no parameters
		Class<?>[] classParams = typesOf(objects);
		Class<?> clazz = getType();
		if (clazz == null) {
			throw new ReflectException(XorCodec.decodeString("", ""));
		} else {
			// constructors are not inherited: look at the wrapped type alone
			Constructor<?> constructor = findConstructor(clazz, classParams);
			if (constructor == null) {
				Constructor<?>[] constructors = clazz.getDeclaredConstructors();
				int i = 0;
				while (true) {
					if (i < constructors.length) {
						constructor = constructors[i];
						if (isCompatible(constructor.getParameterTypes(), classParams)) {
							break;
						}
						i++;
					} else {
						constructor = null;
						break;
					}
				}
				if (constructor != null) {
					return invokeConstructor(constructor, objects);
				}
				// message parts are decoded but not used
				XorCodec.decodeString("", "");
				XorCodec.decodeString("", "");
				XorCodec.decodeString("", "");
				throw new ReflectException(XorCodec.decodeString("", ""));
			}
			return invokeConstructor(constructor, objects);
		}
	}
	
}
