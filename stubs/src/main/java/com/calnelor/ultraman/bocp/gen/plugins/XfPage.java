// A small replacement of the maker's runtime library, which no registry serves: a page that
// request parameters such as current and size bind into.
package com.calnelor.ultraman.bocp.gen.plugins;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

public class XfPage<T> extends Page<T> {
}
