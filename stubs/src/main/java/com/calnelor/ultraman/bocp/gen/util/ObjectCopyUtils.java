// A small replacement of the maker's runtime library, which no registry serves: copies bean
// properties, handing the copy on to Spring's BeanUtils.
package com.calnelor.ultraman.bocp.gen.util;

import java.beans.PropertyDescriptor;
import java.util.Arrays;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class ObjectCopyUtils {

    /**
     * Copies the source's readable properties onto the target's writable ones, skipping null
     * values when ignoreNull is true, and returns the target.
     */
    public static <T> T copyProperties(Object source, T target, boolean ignoreNull) {
        BeanWrapper from = new BeanWrapperImpl(source);
        String[] skipped = Arrays.stream(from.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(name -> ignoreNull && from.isReadableProperty(name) && from.getPropertyValue(name) == null)
                .toArray(String[]::new);
        BeanUtils.copyProperties(source, target, skipped);
        return target;
    }
}
