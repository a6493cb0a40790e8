package com.lanviza.lib.tools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Works through java.lang.reflect by Class or by fully qualified class name. Lookups use
 * getConstructor, getField and getMethod, so only public members are found. Fields and methods may
 * be inherited, but constructors must be declared by the class itself.
 */
public class ReflectHelper {
    private static Object instance = null;
    private final Object target;

    public ReflectHelper(Object instance) {
        // The target is kept per helper for the instance methods, and also in a static field, so
        // constructing any ReflectHelper replaces the object used by every later callMethod and
        // static invokeMethod.
        this.target = instance;
        ReflectHelper.instance = instance;
    }

    /**
     * <p>Title: getConstructor</p>
     *
     * @param cls
     * @param paramTypes
     * @return
     * @throws NoSuchMethodException
     */
    public static Constructor<?> getConstructor(Class<?> cls,
                                                Class<?>[] paramTypes) throws NoSuchMethodException {
        return cls.getConstructor(paramTypes);
    }

    /**
     * <p>Title: newInstance</p>
     *
     * @param cls
     * @param paramTypes
     * @param args
     * @return
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    public static Object newInstance(Class<?> cls,
                                     Class<?>[] paramTypes, Object[] args)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        // A null or empty args only matches a no-argument constructor. A count or type mismatch
        // throws IllegalArgumentException, and anything the constructor throws arrives wrapped in
        // InvocationTargetException.
        return getConstructor(cls, paramTypes).newInstance(args);
    }

    /**
     * getConstructor(根据类名和参数类型名获取构造函数)
     *
     * @param className
     * @param paramTypes
     * @return
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     */
    public static Constructor<?> getConstructor(String className,
                                                String[] paramTypes) throws ClassNotFoundException,
            NoSuchMethodException {
        Class<?> cls = Class.forName(className);
        // paramTypes must not be null. Each entry must be a name Class.forName can load, so a
        // primitive such as "int" cannot be named and throws ClassNotFoundException.
        int argsNum = paramTypes.length;
        Class[] paramTypesClas = new Class[argsNum];
        for (int i = 0; i < argsNum; i++) {
            paramTypesClas[i] = Class.forName(paramTypes[i]);
        }
        return getConstructor(cls, paramTypesClas);
    }

    /**
     * newInstance(根据类名和参数类型实例化对象)
     *
     * @param className
     * @param paramTypes  参数类型的类路径
     * @param arg   构造函数的参数
     * @return
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */// 可利用反射调用一个类（内部类）的构造函数
    public static Object newInstance(String className, String[] paramTypes,
                                     Object arg) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException,
            InvocationTargetException {

        Constructor<?> daddycon = getConstructor(className, paramTypes);
        // arg has static type Object, so it is passed as the single argument and the constructor
        // found must take exactly one parameter. For a non-static inner class named as
        // Outer$Inner, that parameter is the enclosing instance.
        return daddycon.newInstance(arg);
    }

    /**
     * <p>Title: getProperty</p>
     *
     * @param cls
     * @param propertyName
     * @return
     * @throws NoSuchFieldException
     * @ 相当于获取应用类的属性
     */// 用getProperty 替代 getField，

    public static Field getProperty(Class<?> cls, String propertyName)
            throws NoSuchFieldException {
        // Only public fields, including inherited ones, are found. A non-public field throws
        // NoSuchFieldException.
        return cls.getField(propertyName);
    }

    /**
     * <p>Title: getPropertyValue</p>
     *
     * @param cls
     * @param obj
     * @param propertyName
     * @return
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @ 相当于获取应用类的属性值
     */
    public static Object getPropertyValue(Class<?> cls, Object obj,
                                          String propertyName) throws IllegalAccessException,
            NoSuchFieldException {

        // For a static field obj is ignored and may be null. For an instance field obj must be an
        // instance of cls, otherwise IllegalArgumentException is thrown, or NullPointerException
        // if obj is null.
        return getProperty(cls, propertyName).get(obj);
    }

    /**
     * <p>Title: setPropertyValue</p>
     *
     * @param cls
     * @param obj
     * @param propertyName
     * @param value
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @ 相当于设置应用类的属性值
     */
    public static void setPropertyValue(Class<?> cls, Object obj,
                                        String propertyName, Object value) throws IllegalAccessException,
            NoSuchFieldException {
        // A primitive field takes the unboxed value, and a wrong type throws
        // IllegalArgumentException.
        getProperty(cls, propertyName).set(obj, value);
    }

    /**
     * <p>Title: getProperty</p>
     *
     * @param className
     * @param propertyName
     * @return
     * @throws ClassNotFoundException
     * @throws NoSuchFieldException
     * @ 相当于获取应用类的属性
     */
    public static Field getProperty(String className, String propertyName)
            throws ClassNotFoundException, NoSuchFieldException {
        Class<?> cls = Class.forName(className);
        return cls.getField(propertyName);
    }

    /**
     * <p>Title: getPropertyValue</p>
     *
     * @param className
     * @param obj
     * @param propertyName
     * @return
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @ 相当于获取应用类的属性值
     */
    public static Object getPropertyValue(String className, Object obj,
                                          String propertyName) throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        return getProperty(className, propertyName).get(obj);
    }

    /**
     * <p>
     * Title: setPropertyValue
     * </p>
     *
     * @param className
     * @param obj
     * @param propertyName
     * @param value
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @ 相当于设置应用类的属性值
     */
    public static void setPropertyValue(String className, Object obj,
                                        String propertyName, Object value) throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException {
        getProperty(className, propertyName).set(obj, value);

    }

    /**
     * <p>Title: getMethod</p>
     *
     * @param cls
     * @param methodName
     * @param paramTypes
     * @return
     * @throws NoSuchMethodException
     * @ 根据传过来的类、方法名和参数type，返回一个method对象实例
     */
    public static Method getMethod(Class<?> cls, String methodName,
                                   Class<?>[] paramTypes) throws NoSuchMethodException {
        return cls.getMethod(methodName, paramTypes);
    }

    /**
     * <p>Title: callMethod</p>
     *
     * @param cls
     * @param methodName
     * @param paramTypes
     * @param args
     * @return
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    public static String callMethod(Class<?> cls, String methodName,
                                    Class<?>[] paramTypes, Object[] args) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Method method = getMethod(cls, methodName, paramTypes);
        // Runs on the shared static target, which a static method ignores. The result is cast to
        // String, so the method must return a String or null, or ClassCastException is thrown.
        return (String) method.invoke(instance, args);
    }

    /**
     * <p>Title: getMethod</p>
     *
     * @param className
     * @param methodName
     * @param paramTypes
     * @return
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @ 根据传过来的类的包路径和名称和参数type，返回一个method对象实例
     */
    public static Method getMethod(String className, String methodName,
                                   String[] paramTypes) throws ClassNotFoundException,
            NoSuchMethodException {
        Class<?> cls = Class.forName(className);
        int argsNum = paramTypes.length;
        Class[] paramTypesClas = new Class[argsNum];
        for (int i = 0; i < argsNum; i++) {
            // Same rule as the constructor lookup: each entry must be a loadable class name, and
            // primitives cannot be named.
            paramTypesClas[i] = Class.forName(paramTypes[i]);
        }
        return getMethod(cls, methodName, paramTypesClas);
    }

    /**
     * invokeMethod(在当前实例上执行方法)
     *
     * @param className
     * @param methodName
     * @param paramTypes
     * @param args
     * @return
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    public static Object invokeMethod(String className,
                                      String methodName, Class<?>[] paramTypes, Object[] args)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        Class<?> targetClass = Class.forName(className);
        Method method = getMethod(targetClass, methodName, paramTypes);
        // The method runs on the static target from the constructor, not on an object made from
        // className. For a non-static method that target must be an instance of the class.
        return method.invoke(instance, args);
    }

    public Constructor<?> getConstructor(Class<?>[] paramTypes) throws NoSuchMethodException {

        // With no target set this returns null rather than throwing, so newInstance then fails
        // with NullPointerException.
        if (target == null)
            return null;
        // The lookup uses the target's runtime class, which may be a subclass of the type the
        // caller expects.
        return target.getClass().getConstructor(paramTypes);
    }

    public Object newInstance(Class<?>[] paramTypes, Object[] args)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        return getConstructor(paramTypes).newInstance(args);
    }

    public Field getProperty(String propertyName) throws NoSuchFieldException {
        // A null result here makes getPropertyValue and setPropertyValue throw
        // NullPointerException when no target is set.
        if (target == null)
            return null;
        return target.getClass().getField(propertyName);
    }

    public Object getPropertyValue(String propertyName) throws IllegalAccessException, NoSuchFieldException {
        return getProperty(propertyName).get(target);
    }

    public void setPropertyValue(String propertyName, Object value) throws IllegalAccessException, NoSuchFieldException {
        getProperty(propertyName).set(target, value);
    }

    public Method getMethod(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        // A null result here makes invokeMethod throw NullPointerException when no target is set.
        if (target == null)
            return null;
        return target.getClass().getMethod(methodName, paramTypes);
    }

    public Object invokeMethod(String methodName, Class<?>[] paramTypes, Object[] args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = getMethod(methodName, paramTypes);
        return method.invoke(target, args);
    }
}
