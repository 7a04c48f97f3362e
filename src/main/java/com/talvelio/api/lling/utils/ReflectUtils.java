/*
 * Reads fields, calls methods and sets enum fields by name through Java reflection, passing
 * checked reflection exceptions to the caller.
 */
package com.talvelio.api.lling.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * 获取私有属性的值
     */
    public static Object getDeclaredField(Object object, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {

        // Looks only at fields declared on the object's runtime class, not inherited ones, and
        // lifts access checks so private fields can be read.
        Field f = object.getClass().getDeclaredField(fieldName);
        f.setAccessible(true);
        return f.get(object);
    }

    /**
     * 获取公有属性的值
     */
    public static Object getField(Object object, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        // Finds public fields only, including inherited ones.
        Field f = object.getClass().getField(fieldName);
        return f.get(object);
    }

    /**
     * 调用私有方法
     */
    public static Object invokePrivateMethod(Object obj, String methodName, Class[] clazz,
                                             Object[] args) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // clazz must list the parameter types exactly. An exception thrown by the invoked method
        // arrives wrapped in InvocationTargetException.
        Method setNotify = obj.getClass().getDeclaredMethod(methodName, clazz);
        setNotify.setAccessible(true);
        return setNotify.invoke(obj, args);
    }

    public static void setEnumField(Object obj, String enumString, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        Field f2 = obj.getClass().getField(fieldName);
        // enumString must equal a constant name exactly, case included.
        Object ob = Enum.valueOf((Class<Enum>) f2.getType(), enumString);
        f2.set(obj, ob);
    }

}
