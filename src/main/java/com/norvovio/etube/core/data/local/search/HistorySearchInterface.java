package com.norvovio.etube.core.data.local.search;

import java.util.List;

/**
 * Interface để Quản lý Danh sách Lịch sử Tìm Kiếm.
 * <p>
 * Mục đích:
 * - Cung cấp các phương thức để tương tác với danh sách tìm kiếm, bao gồm lấy, thêm và xóa các mục.
 */
public interface HistorySearchInterface {

    /**
     * Lấy danh sách lịch sử tìm kiếm.
     *
     * @return Danh sách các mục tìm kiếm.
     */
    List<String> getSearchHistory();

    /**
     * Thêm một mục mới vào danh sách lịch sử tìm kiếm và cập nhật danh sách.
     *
     * @param item Mục tìm kiếm muốn thêm.
     */
    void addSearchItem(String item);

    /**
     * Xóa một mục tìm kiếm khỏi danh sách lịch sử tìm kiếm và cập nhật danh sách.
     *
     * @param item Mục tìm kiếm muốn xóa.
     */
    void removeSearchHistory(String item);
}
